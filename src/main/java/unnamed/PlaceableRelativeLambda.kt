package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceableRelativeLambda(
    val placeable: Placeable,
) : Function1<Placeable.PlacementScope, Unit>, ArityLambda(1) {

    override fun invoke(scope: Placeable.PlacementScope) {
        // Placed at the origin; placeRelative mirrors x under right-to-left layout.
        scope.placeRelative(placeable, 0, 0)
    }
}
