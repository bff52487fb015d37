/*
 * Places one placeable against the bottom of the constraints, shifts it by an offset computed from
 * its size, aligns it horizontally, and records the chosen position in result.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import android.graphics.Point

private class PlaceRelativeLayout(
    private val sizeToOffset: (size: IntSize) -> Int,
    private val width : Int,
    private val height : Int,
    private val constraints: Constraints,
    private val horizontal : Alignment.Horizontal,
    private val measureScope: MeasureScope,
    private val result : Point,
    private val placeable: Placeable
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        val size : IntSize = IntSize(width, height)
        val offset : Int = sizeToOffset(size)
        // Aligns to the bottom, then adds the offset: with maxHeight 800, height 200 and offset
        // 40, y = 800 - 200 + 40 = 640.
        val y : Int = constraints.maxHeight - height + offset
        val x = horizontal.align(width, constraints.maxWidth, measureScope.layoutDirection)
        result.x = x
        result.y = y
        with(scope) {
            // x already reflects the layout direction, so it is placed as is.
            placeable.place(x, y)
        }
    }
}
