package unnamed;

public abstract class SuspendMarkers {
    /**
     * Holds p00.COROUTINE_SUSPENDED, read once when this class initialises.
     */
    public static final p00 COROUTINE_SUSPENDED_MARKER;

    static {
        COROUTINE_SUSPENDED_MARKER = p00.COROUTINE_SUSPENDED;
    }
}
