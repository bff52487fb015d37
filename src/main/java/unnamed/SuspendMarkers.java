/*
 * Holds the coroutine-suspended sentinel that a suspending call returns when it suspends instead
 * of finishing.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class SuspendMarkers {
    public static final CoroutineSingletons COROUTINE_SUSPENDED_MARKER;

    static {
        COROUTINE_SUSPENDED_MARKER = CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
