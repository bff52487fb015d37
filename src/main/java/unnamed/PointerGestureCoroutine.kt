/*
 * Repeats a LazyGridDragSelector built from the tap handler for each gesture, waiting for all
 * pointers to lift between gestures.
 */
package unnamed

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerGestureCoroutine(
    private val tapHandler: GestureHandler
) {
    suspend fun PointerInputScope.run() {
        forEachGesture(
            block = LazyGridDragSelector(
                tapHandler = tapHandler
            )
        )
    }
}
