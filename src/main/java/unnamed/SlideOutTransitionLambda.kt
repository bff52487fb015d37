/*
 * Exit transition for navigation. Leaving a screen whose route is in topLevelRoutes has no
 * animation; any other screen slides out to the right over slideDurationMillis, using a tween.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

class SlideOutTransitionLambda(private val slideDurationMillis: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
  override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
    var skipTransition = false
    // Only the screen being left is checked; a null route matches only if topLevelRoutes contains
    // null.
    if (transitionScope.initialState.destination.route in topLevelRoutes) {
      skipTransition = true
    }
    return when {
      skipTransition -> ExitTransition.None
      else -> transitionScope.slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Right,
        animationSpec = tween(durationMillis = slideDurationMillis)
      )
    }
  }
}
