package unnamed

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Holds the drag's state holders. Each call to invoke builds a new ResizeDragHandler from them, so
 * drag progress is kept in these states rather than in any one handler.
 */
internal class HorizontalDragSuspendLambda(
    private val threshold: Dp,
    private val offsetState: MutableState<Any?>,
    private val pageState: MutableState<Any?>,
    private val scrollState: MutableState<Any?>,
    private val pagesState: MutableState<Any?>,
    private val dragOffsetState: MutableState<Any?>,
    private val density: Density
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(pointerScope: PointerInputScope) {
        pointerScope.detectHorizontalDragGestures(
            onHorizontalDrag = ResizeDragHandler(
                threshold,
                offsetState,
                pageState,
                scrollState,
                density,
                pagesState,
                dragOffsetState,
                2
            )
        )
    }
}
