package unnamed;

public class RequestExecutor2 {
    /**
     * Fails a read of a CompositionLocal that nothing above provides.
     */
    public static void throwUninitialized(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
