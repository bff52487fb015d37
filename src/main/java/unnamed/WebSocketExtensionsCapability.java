package unnamed;

import io.ktor.client.engine.HttpClientEngineCapability;

/**
 * Stateless singleton without equals, so compare it by identity with INSTANCE.
 */
public final class WebSocketExtensionsCapability implements HttpClientEngineCapability {
    public static final WebSocketExtensionsCapability INSTANCE = new WebSocketExtensionsCapability();

    @Override
    public final String toString() {
        return "WebSocketExtensionsCapability";
    }
}
