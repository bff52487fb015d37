/*
 * Suspends until the given animatable has animated its value to 1f.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun fadeInCoroutine(fadeAnimation: Animatable<Float, AnimationVector1D>) {
    fadeAnimation.animateTo(1f)
}
