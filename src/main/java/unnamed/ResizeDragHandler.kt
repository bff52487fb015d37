/*
 * Turns pointer drags into Compose state updates: each call consumes the change, converts pixel
 * amounts to Dp with density, clamps the result and writes it back. The untyped invoke picks a
 * path by mode. The Float path moves two handle offsets by one shared delta. The Offset path moves
 * a single offset. All states are typed as star projections and cast on every call, so each must
 * already hold the type its mode reads.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.min

/**
 * Drag callback shared by several handles; [mode] selects the behaviour.
 *
 * Modes 0..3 receive a one-axis drag in pixels and shift both handles together
 * (0: +y, 1: -y, 2: +x, other: -x), with [containerSize] holding a [DpSize].
 * Modes 4..7 receive an [Offset] and move the [DpOffset] held in [containerSize]
 * (4: +x +y, 5: -x +y, 6: +x -y, other: -x -y), bounded by the [DpSize] in [startOffset].
 */
class ResizeDragHandler(
    val padding: Dp,
    val containerSize: MutableState<*>,
    val startOffset: MutableState<*>,
    val endOffset: MutableState<*>,
    val density: Density,
    val firstHandle: MutableState<*>,
    val secondHandle: MutableState<*>,
    val mode: Int
) : (PointerInputChange, Any) -> Unit {

    /**
     * Takes the same arguments with containerSize, density and padding first, and passes them on
     * in primary-constructor order.
     */
    constructor(
        containerSize: MutableState<*>,
        density: Density,
        padding: Dp,
        startOffset: MutableState<*>,
        endOffset: MutableState<*>,
        firstHandle: MutableState<*>,
        secondHandle: MutableState<*>,
        mode: Int
    ) : this(padding, containerSize, startOffset, endOffset, density, firstHandle, secondHandle, mode)

    override fun invoke(change: PointerInputChange, dragAmount: Any) {
        when (mode) {
            // Casting through Number accepts any numeric drag amount. Modes from 4 up require an
            // Offset.
            0, 1, 2, 3 -> invoke(change, (dragAmount as Number).toFloat())
            else -> invoke(change, dragAmount as Offset)
        }
    }

    // Resize
    fun invoke(change: PointerInputChange, dragAmount: Float) {
        change.consume()
        // Converts pixels to Dp. At density 2, a 30px drag becomes 15dp.
        val drag = with(density) { dragAmount.toDp() }
        when (mode) {
            0 -> shiftHandles(drag, vertical = true)
            1 -> shiftHandles(-drag, vertical = true)
            2 -> shiftHandles(drag, vertical = false)
            else -> shiftHandles(-drag, vertical = false)
        }
    }

    private fun shiftHandles(drag: Dp, vertical: Boolean) {
        val size = containerSize.value as DpSize
        val start = startOffset.value as DpOffset
        val end = endOffset.value as DpOffset
        val first = firstHandle.value as DpOffset
        val second = secondHandle.value as DpOffset
        if (vertical) {
            // The far limit for the handles. With height 200, padding 8, start.y 50 and end.y 30,
            // it is 200 + 8 - 42 = 166.
            val containerEnd = size.height + padding - max(start.y - padding, end.y - padding)
            // The range is the tightest of the two handles' limits, so both move by the same delta
            // and keep their spacing. With first.y 20 and second.y 100, the range is -12..66, so
            // an 80dp drag becomes 66 and second lands on 166.
            val delta = drag.coerceIn(
                max(padding - first.y, padding - second.y),
                min(containerEnd - first.y, containerEnd - second.y)
            )
            firstHandle.update(first.copy(y = (first.y + delta).coerceIn(padding, containerEnd)))
            secondHandle.update(second.copy(y = (second.y + delta).coerceIn(padding, containerEnd)))
        } else {
            // Same as the vertical case, using width and x.
            val containerEnd = size.width + padding - max(start.x - padding, end.x - padding)
            val delta = drag.coerceIn(
                max(padding - first.x, padding - second.x),
                min(containerEnd - first.x, containerEnd - second.x)
            )
            firstHandle.update(first.copy(x = (first.x + delta).coerceIn(padding, containerEnd)))
            secondHandle.update(second.copy(x = (second.x + delta).coerceIn(padding, containerEnd)))
        }
    }

    // Move
    fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        val current = containerSize.value as DpOffset
        val dragX = with(density) { dragAmount.x.toDp() }
        val dragY = with(density) { dragAmount.y.toDp() }
        val delta = when (mode) {
            4 -> DpOffset(dragX, dragY)
            5 -> DpOffset(-dragX, dragY)
            6 -> DpOffset(dragX, -dragY)
            else -> DpOffset(-dragX, -dragY)
        }
        // Applies the signed drag to the offset currently held in containerSize.
        val moved = delta + current
        val bounds = startOffset.value as DpSize
        val end = endOffset.value as DpOffset
        val first = firstHandle.value as DpOffset
        val second = secondHandle.value as DpOffset
        // Modes 4 and 5 bound y by both handles, the others by the second handle and the end offset.
        val otherY = if (mode == 4 || mode == 5) first.y else end.y
        // With width 300, padding 8, end.x 40 and first.x 60, maxX is 300 + 8 - 52 = 256, so x
        // stays within 8..256.
        val maxX = bounds.width + padding - max(end.x - padding, first.x - padding)
        val maxY = bounds.height + padding - max(second.y - padding, otherY - padding)
        // Writes back the clamped offset, so the next drag starts from the bounded position rather
        // than the raw sum.
        containerSize.update(
            moved.copy(
                x = moved.x.coerceIn(padding, maxX),
                y = moved.y.coerceIn(padding, maxY)
            )
        )
    }

    /**
     * The unchecked cast lets one helper write any type. A wrong value is not caught here and only
     * fails at the next cast that reads it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun MutableState<*>.update(newValue: Any) {
        (this as MutableState<Any>).value = newValue
    }
}
