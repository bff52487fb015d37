package unnamed;

// A continuation that ignores every result it is resumed with.
public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final CoroutineContext getContext() {
        return EffectCoroutineContext.INSTANCE;
    }

    /**
     * Results, including failures, are dropped without being checked or rethrown.
     */
    @Override
    public final void resumeWith(Object result) {

    }
}
