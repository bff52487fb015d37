/*
 * Wraps a Placeable as a one-argument placement block that puts it at the origin.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda as ArityLambda

class PlaceableRelativeLambda(
    val placeable: Placeable,
) : Function1<Placeable.PlacementScope, Unit>, ArityLambda<Unit>(1) {

    override fun invoke(scope: Placeable.PlacementScope) {
        // placeRelative mirrors the x position in right-to-left layouts.
        with(scope) { placeable.placeRelative(0, 0) }
    }
}
