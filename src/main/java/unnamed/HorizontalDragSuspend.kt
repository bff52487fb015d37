/*
 * Turns horizontal drags into a change of offset, kept between minOffset and maxOffset. While
 * dragging, dragAlpha is set to 1. Drags are ignored while width is zero or less.
 */
package unnamed

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import kotlin.math.max
import kotlin.math.min

suspend fun PointerInputScope.HorizontalDragSuspend(
    width: Float,
    maxOffset: MutableState<Float>,
    minOffset: MutableState<Float>,
    dragAlpha: MutableState<Float>,
    startOffset: MutableState<Float>,
    offset: MutableState<Float>,
    density: Density
) {
    detectHorizontalDragGestures(
        onHorizontalDrag = { change, dragAmount ->
            if (width > 0) {
                dragAlpha.value = 1f
                offset.value += dragAmount
                // Only the bound in the drag's direction is applied. For example, offset 90 with
                // maxOffset 100 and a drag of +20 reaches 110 and is clamped back to 100.
                if (dragAmount < 0) {
                    offset.value = max(minOffset.value, offset.value)
                } else {
                    offset.value =
                        min(maxOffset.value, offset.value)
                }
            }
        }
    )
}
