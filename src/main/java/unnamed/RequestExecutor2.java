package unnamed;

/**
 * Shared failure for a CompositionLocal read with no provider above it.
 */
public abstract class RequestExecutor2 {
    public static void throwUninitialized(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
