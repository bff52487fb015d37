/*
 * Packages a scroll of the given ScrollableState by a fixed whole-pixel delta as a suspending
 * action that takes a coroutine scope, which it ignores.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy

private class FloatSuspendAction(
    private val anchorState: ScrollableState,
    private val delta: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        anchorState.scrollBy(delta.toFloat())
    }
}
