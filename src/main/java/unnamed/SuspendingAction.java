/*
 * Single-method interface for work that runs with a Kotlin Continuation and returns an Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendingAction {
    Object run(Continuation continuation);
}
