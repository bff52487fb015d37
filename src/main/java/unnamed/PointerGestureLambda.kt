/*
 * Runs a PointerTapAwaiter built on the handler for each gesture in turn, starting again after
 * each one ends.
 */
package unnamed

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerGestureLambda(private val handler: GestureHandler) {
    suspend fun invoke(pointerScope: PointerInputScope) {
        pointerScope.forEachGesture { PointerTapAwaiter(handler).await(this) }
    }
}
