package unnamed;

/**
 * Exposes a state object together with a readiness check.
 */
public interface ReadyStateHolder {
    NullLiteral getState();

    boolean isReady();
}
