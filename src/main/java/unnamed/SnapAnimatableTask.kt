/*
 * Jumps the Float Animatable to 1f instantly, cancelling any animation it is running.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class SnapAnimatableTask(private val animatable: Animatable<Float, AnimationVector1D>) {

    suspend fun run() {
        animatable.snapTo(1f)
    }
}
