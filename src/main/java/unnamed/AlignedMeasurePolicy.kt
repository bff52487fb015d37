/*
 * Measures a single child with the incoming constraints. It sizes the layout to the child's width,
 * raised to at least minWidth, and to the full maxHeight. Horizontal position comes from
 * horizontalAlignment and vertical position from placementState. The chosen y is reported through
 * onPlaced before the child is placed.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class AlignedMeasurePolicy(
    val onPlaced: (Int) -> Unit,
    val horizontalAlignment: Alignment.Horizontal,
    val placementState: PlacementState
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Only the first measurable is measured and placed; an empty list throws.
        val component = measurables[0]
        val bindComponent = component.measure(
            // Pass down the same constraints.
            constraints
        )

        // For example, minWidth 0 with a 120 px child gives 120, and minWidth 300 gives 300.
        val minWidth = constraints.minWidth.coerceAtLeast(bindComponent.measuredWidth)
        val minHeight = constraints.minHeight.coerceAtLeast(bindComponent.measuredHeight)

        // The layout always takes the full available height
        return layout(
            minWidth,
            constraints.maxHeight
        ) {
            // With a 120 px child in a 300 px layout and centered alignment, x is 90.
            val x = horizontalAlignment.align(bindComponent.width, minWidth, layoutDirection)
            val y = placementState.offsetFor(constraints.maxHeight, minHeight)
            onPlaced(y)
            bindComponent.placeRelative(x, y)
        }
    }
}
