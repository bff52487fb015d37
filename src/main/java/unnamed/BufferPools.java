/*
 * Creates process-wide shared buffer pools once, in the static initializer. The buffer size, pool
 * size and object-pool size are each read through RuntimeChecks.intProperty with defaults 4096,
 * 2048 and 1024.
 */
package unnamed;

public abstract class BufferPools {
    public static final int BUFFER_SIZE = RuntimeChecks.intProperty(4096, "BufferSize");
    public static final BufferPool bufferPool;
    public static final ByteBufferPoolAdapter objectPool;
    public static final BufferCache byteBufferPool;

    static {
        int poolSize = RuntimeChecks.intProperty(2048, "BufferPoolSize");
        int objectPoolSize = RuntimeChecks.intProperty(1024, "BufferObjectPoolSize");
        // BUFFER_SIZE is already set here because its initializer appears earlier in the class.
        bufferPool = new BufferPool(poolSize, BUFFER_SIZE);
        objectPool = new ByteBufferPoolAdapter(objectPoolSize);
        byteBufferPool = new BufferCache(3);
    }
}
