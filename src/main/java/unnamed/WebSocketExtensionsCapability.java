package unnamed;

/**
 * Stateless singleton without equals, so compare it by identity with INSTANCE.
 */
public final class WebSocketExtensionsCapability implements oq0 {
    public static final WebSocketExtensionsCapability INSTANCE = new WebSocketExtensionsCapability();

    @Override
    public final String toString() {
        return "WebSocketExtensionsCapability";
    }
}
