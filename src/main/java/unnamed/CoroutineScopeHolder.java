/*
 * Marker interface that adds no members to CoroutineScope, so implementers only supply a coroutine
 * context.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface CoroutineScopeHolder extends CoroutineScope {
}
