/*
 * Provides one shared CoroutineScope singleton whose context has no Job or dispatcher, so
 * coroutines launched from it have no parent job.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shared scope whose context is always EmptyCoroutineContext.INSTANCE.
 */
public final class GlobalScopeHolder implements CoroutineScope {
    public static final GlobalScopeHolder INSTANCE = new GlobalScopeHolder();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
