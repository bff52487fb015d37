/*
 * Picks the enter animation for a navigation destination: routes listed in topLevelRoutes appear
 * with no animation, and all others slide in toward the left over the given number of
 * milliseconds.
 */
package unnamed

import kotlin.jvm.internal.Lambda as KLambda

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

class NavEnterTransition(private val durationMillis: Int) : KLambda<EnterTransition>(1),
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override operator fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): EnterTransition {
        // A null route matches only if topLevelRoutes holds null.
        return if (topLevelRoutes.contains(scope.targetState.destination.route)) {
            EnterTransition.None
        } else {
            scope.slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = tween(durationMillis)
            )
        }
    }
}
