package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

// Coroutine block that animates the value up to 1f with the given spec.
fun fadeInContinuation(
    animatable: Animatable<Float, AnimationVector1D>,
    animationSpec: AnimationSpec<Float>
): suspend CoroutineScope.() -> Unit = {
    animatable.animateTo(1f, animationSpec)
}
