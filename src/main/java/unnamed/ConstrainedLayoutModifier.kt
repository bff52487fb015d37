/*
 * Acts as a layout modifier that measures and places its child at the child's own size, and
 * records every incoming constraints value in a state flow; awaitConstraints suspends on a flow
 * built from that state.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.flow.MutableStateFlow

class ConstrainedLayoutModifier : ConstraintsSource, LayoutModifier {
  private val constraintsState = MutableStateFlow<Constraints>(initialConstraints)

  override suspend fun awaitConstraints(): Any = awaitFirstValue(ConstraintsFlow(constraintsState, 1))

  override fun MeasureScope.measure(
    measurable: Measurable,
    constraints: Constraints
  ): MeasureResult {
    // Stored before the child is measured; a state flow drops a value equal to the current one, so
    // repeated identical constraints emit nothing new.
    constraintsState.value = constraints
      val placeable = measurable.measure(constraints)
      return layout(placeable.width, placeable.height, placementBlock = PlacementBlock(placeable))
  }
}
