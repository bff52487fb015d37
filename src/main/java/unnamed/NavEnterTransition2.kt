/*
 * Picks the enter transition for a navigation destination from the destination being left. Leaving
 * a route in topLevelRoutes shows the new screen with no animation, and leaving any other route
 * fades it in.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

class NavEnterTransition2(private val durationMillis: Int) :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition =
        if (scope.initialState.destination.route in topLevelRoutes) {
            EnterTransition.None
        } else {
            // The 0F initial alpha starts the screen invisible, and tween runs with its default
            // easing over durationMillis.
            fadeIn(tween(durationMillis), 0F)
        }
}
