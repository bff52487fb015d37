package unnamed;

public final class PoolConfig extends qq0 {
    public final gd0 primarySettings = new gd0();
    public final sa2 secondarySettings = new sa2();
    public final int maxConnections = 1000;
    public long timeoutMillis;

    public PoolConfig() {
        // The default timeout is 15000 ms, i.e. 15 seconds.
        this.timeoutMillis = 15000L;
    }
}
