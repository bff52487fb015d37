/*
 * Shows or hides the sheet. It first records the target offset together with the inverse of the
 * visible flag. When showing, it animates the animatable to 0 while expanding the sheet, using
 * boostSpec for both if one is set. When hiding, it snaps straight to 1.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.SheetState

class VisibilityAnimator(
    private val viewModel: SheetState,
    private val target: Int,
    private val visible: Boolean,
    private val coroutineScope: CoroutineScope,
    private val animatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setOffset(target, !visible)
        if (visible) {
            val spec = viewModel.boostSpec
            if (spec != null) {
                // The animation is launched in coroutineScope so that it runs at the same time as
                // expand rather than before it.
                coroutineScope.launch { animatable.animateTo(0.0f, spec) }
                viewModel.expand(animationSpec = spec)
            } else {
                coroutineScope.launch { animatable.animateTo(0.0f) }
                viewModel.expand()
            }
        } else {
            animatable.snapTo(1.0f)
        }
    }
}
