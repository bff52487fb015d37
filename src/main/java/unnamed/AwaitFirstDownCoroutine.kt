package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Suspends until a pointer goes down and returns that change.
 */
suspend fun AwaitPointerEventScope.awaitFirstDownCoroutine(): PointerInputChange {
    // Also accepts a down event that was already consumed
    return awaitFirstDown(requireUnconsumed = false)
}
