/*
 * Chooses the process-wide pool once, at class load. It is a ByteBufferPool(0) when the system
 * property parses as true, and PooledCharArrays otherwise.
 */
package unnamed;

public abstract class BufferPoolHolder {
    public static final Pool pool;

    static {
        String property = System.getProperty("ktor.internal.cio.disable.chararray.pooling");
        boolean parseBoolean = property != null ? Boolean.parseBoolean(property) : false;
        pool = parseBoolean ? new ByteBufferPool(0) : new PooledCharArrays();
    }
}
