/*
 * Suspends while the given Animatable animates its value to 1f using the supplied spec.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec

internal class AnimateToOpaque(
    private val animatable: Animatable<Float, *>,
    private val spec: AnimationSpec<Float>,
) {
    suspend fun run() {
        animatable.animateTo(1f, spec)
    }
}
