package unnamed;

public final class SilentExceptionHandler extends AbstractContextElement implements ExceptionHandler {
    public SilentExceptionHandler() {
        super(ExceptionKey.instance);
    }

    /**
     * Empty body, so exceptions routed here are dropped without logging or rethrow.
     */
    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
    }
}
