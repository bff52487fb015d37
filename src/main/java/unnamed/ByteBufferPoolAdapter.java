package unnamed;

import java.nio.ByteBuffer;

/**
 * Pools IoState wrappers. Each one owns a buffer borrowed from bufferPool and handed back there
 * when disposed.
 */
public final class ByteBufferPoolAdapter extends ObjectPoolBase {
    @Override
    public final void disposeInstance(Object obj) {
        IoState ioState = (IoState) obj;
        qq2.q(ioState, "instance");
        BufferPools.bufferPool.recycle(ioState.buffer);
    }

    @Override
    public final Object produceInstance() {
        ByteBuffer buffer = (ByteBuffer) BufferPools.bufferPool.borrow();
        return new IoState(buffer);
    }

    protected ByteBufferPoolAdapter() {
        super(0);
    }
}
