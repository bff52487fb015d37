/*
 * Runs one alpha animation for a sheet, starting at the sheet's stored alpha and moving toward the
 * target value with the supplied spec.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec

class AlphaAnimator(
    private val sheetState: SheetState,
    private val target: AlphaTarget,
    private val animationSpec: AnimationSpec<Float>
) {
    suspend operator fun invoke(): Any? {
        // A fresh Animatable on each call, so every run starts from the current alpha.
        val animatable = Animatable(sheetState.alphaState.floatValue)
        return animatable.animateTo(
            targetValue = target.value,
            animationSpec = animationSpec,
            block = PermissionResultHandler(sheetState, 1)
        )
    }
}
