/*
 * Runs drag detection in a pointer input scope and passes each drag event to a ResizeDragHandler
 * built from the given states, density and threshold, plus the constant 6.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Suspends for as long as detectDragGestures keeps listening, which is until the pointer input
 * coroutine is cancelled.
 */
internal suspend fun PointerInputScope.DragGestureHandler(
    visibleWindowState: MutableState<*>,
    linePaddingState: Density,
    dragThresholdState: Dp,
    dragOffsetState: MutableState<*>,
    heightState: MutableState<*>,
    widthState: MutableState<*>,
    sidebarWidthState: MutableState<*>
) = detectDragGestures(
    onDrag = ResizeDragHandler(
        visibleWindowState,
        linePaddingState,
        dragThresholdState,
        dragOffsetState,
        heightState,
        widthState,
        sidebarWidthState,
        6
    )
)
