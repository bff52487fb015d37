package unnamed;

import io.ktor.client.engine.HttpClientEngineConfig;
import io.ktor.client.engine.cio.EndpointConfig;
import io.ktor.network.tls.TLSConfigBuilder;

public final class PoolConfig extends HttpClientEngineConfig {
    public final EndpointConfig primarySettings = new EndpointConfig();
    public final TLSConfigBuilder secondarySettings = new TLSConfigBuilder();
    public final int maxConnections = 1000;
    public long timeoutMillis;

    public PoolConfig() {
        // The default timeout is 15000 ms, i.e. 15 seconds.
        this.timeoutMillis = 15000L;
    }
}
