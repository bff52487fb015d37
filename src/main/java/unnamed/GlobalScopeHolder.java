package unnamed;

/**
 * Shared scope whose context is always EffectCoroutineContext.INSTANCE.
 */
public final class GlobalScopeHolder implements CoroutineScope {
    public static final GlobalScopeHolder INSTANCE = new GlobalScopeHolder();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return EffectCoroutineContext.INSTANCE;
    }
}
