package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.awaitEachGestureCoroutine(
    function: (Offset) -> Unit,
    function2: (Offset) -> Unit,
    function3: () -> Unit
) {
    // Runs the gesture handler again for every new gesture
    awaitEachGesture {
        // Each call handles one gesture; awaitEachGesture waits for all pointers to lift before
        // the next.
        gestureHandlerBlockCoroutine(function, function2, function3)
    }
}
