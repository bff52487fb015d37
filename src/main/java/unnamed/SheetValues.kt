package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The resting values of a bottom sheet (SheetState.currentValue). */
enum class BottomSheetValue { Collapsed, Peeked, Expanded }

/** The animation a bottom sheet runs toward a value; None when it rests. */
enum class SheetMotion { None, Expanding, Peeking, Collapsing }

/** How much of the sheet shows when it peeks. */
sealed class PeekHeight {
    /** A fraction (0..1) of the sheet's measured height. */
    class Percent(val fraction: Float) : PeekHeight()
}

/** Offset of a resting value and the scrim progress that goes with it. */
class Anchors(val offset: Float, val progress: Float)

/**
 * The settle animation SheetState.animateTo launches: the offset runs to target's anchor from the
 * sheet's velocity (AnimateToTargetCoroutine) and, with updateProgress, the scrim progress follows.
 */
@Suppress("UNCHECKED_CAST")
internal fun CoroutineScope.animateBlock(
    updateProgress: Boolean,
    state: SheetState,
    target: BottomSheetValue,
    animationSpec: AnimationSpec<Float>?,
): Job = launch {
    val anchors = state.anchors(target)
    val spec = animationSpec ?: spring()
    val progress = if (updateProgress) launch {
        Animatable(state.collapseProgress.floatValue).animateTo(anchors.progress, spec) {
            state.collapseProgress.floatValue = value.coerceIn(0f, 1f)
        }
    } else null
    val offset = AnimateToTargetCoroutine(state, anchors, spec, state.velocity.coerceIn(-1000f, 1000f), null)
    (offset as suspend CoroutineScope.() -> Any?).invoke(this)
    progress?.cancel()
}
