package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Each call to await handles one gesture, from the first down until release or cancellation.
 */
class PointerTapAwaiter(private val handler: GestureHandler) {

    suspend fun await(scope: PointerInputScope) {
        val down = scope.awaitPointerEventScope { awaitFirstDown() }
        // The event carries the id of the initial down, not of the change returned after it
        if (scope.awaitLongPressOrCancellation(down) != null) {
            handler.events.trySend(ClickEvent(down.id))
        }
    }
}
