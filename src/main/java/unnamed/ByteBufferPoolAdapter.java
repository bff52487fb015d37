/*
 * Adapts the shared byte-buffer pool to a DefaultPool of buffer states. The pool calls
 * produceInstance when it has no spare instance and disposeInstance when it drops one, so a buffer
 * leaves the shared pool on the first call and goes back on the second.
 */
package unnamed;

import io.ktor.utils.io.internal.ObjectPoolKt;
import io.ktor.utils.io.internal.ReadWriteBufferState;
import io.ktor.utils.io.internal.ReadWriteBufferStateKt;
import io.ktor.utils.io.pool.DefaultPool;
import java.nio.ByteBuffer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pools ReadWriteBufferState.Initial states. Each one owns a buffer borrowed from BufferPool and
 * handed back there when disposed.
 */
public final class ByteBufferPoolAdapter extends DefaultPool {
    @Override
    public final void disposeInstance(Object obj) {
        // The cast runs before the null check, so an object of another type fails with
        // ClassCastException rather than a null error.
        ReadWriteBufferState.Initial ioState = (ReadWriteBufferState.Initial) obj;
        Intrinsics.checkNotNullParameter(ioState, "instance");
        ObjectPoolKt.getBufferPool().recycle(ioState.backingBuffer);
    }

    @Override
    public final Object produceInstance() {
        ByteBuffer buffer = (ByteBuffer) ObjectPoolKt.getBufferPool().borrow();
        return new ReadWriteBufferState.Initial(buffer, ReadWriteBufferStateKt.RESERVED_SIZE);
    }

    protected ByteBufferPoolAdapter(int capacity) {
        super(capacity);
    }
}
