/*
 * Layout placement lambda that puts one measured placeable at the origin, mirrored in
 * right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceableLayoutLambda(private val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.placeRelative(0, 0)
        }
    }
}
