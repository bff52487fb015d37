/*
 * Bundles a transport with its configuration, and gives each instance its own freshly created
 * SyncLock.
 */
package unnamed;

public final class ConnectionContext {
    public final Wrapper transport;
    public final ConnectionConfig config;
    public final SyncLock lock = new SyncLock();

    public ConnectionContext(Wrapper transport, ConnectionConfig config) {
        this.transport = transport;
        this.config = config;
    }
}
