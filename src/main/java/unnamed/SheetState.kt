/*
 * Tracks a bottom sheet moving between Expanded, Peeked and Collapsed, with one Animatable holding
 * its offset in px: 0 at Expanded, heightState at Collapsed. Drags snap that offset through
 * setOffset, which also derives collapseProgress. expand, peek and collapse first stop the running
 * animation, set sheetMotion and start a settle job through animateBlock. When that job completes
 * without cancellation, SettleEffect commits valueState. If confirmValueChange vetoes a target,
 * the sheet animates back to its current value.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlin.math.abs
import kotlin.math.max

class SheetState(
    initialValue: BottomSheetValue = BottomSheetValue.Collapsed,
    private val confirmValueChange: (BottomSheetValue) -> Boolean = { true },
) {
    // Starts visible for any initial value but Collapsed; expand and peek set it true, and a
    // finished collapse that was not vetoed clears it through SettleEffect.
    val isVisibleState: MutableState<Boolean> = mutableStateOf(initialValue != BottomSheetValue.Collapsed)
    val heightState: MutableIntState = mutableIntStateOf(0)
    // Upper bound of collapseProgress: a fully expanded sheet reports this value rather than 1,
    // and anchors scale progress the same way.
    var positionalThreshold: Float = 0.45f
    val collapseProgress: MutableFloatState = mutableFloatStateOf(0f)
    val offset: State<Float>
    val anchorOffset: MutableFloatState = mutableFloatStateOf(0f)
    val velocityTracker: VelocityTracker = VelocityTracker()
    val valueState: MutableState<BottomSheetValue> = mutableStateOf(initialValue)
    val sheetMotion: MutableState<SheetMotion> = mutableStateOf(SheetMotion.None)
    // Last fling velocity in px/s; collapse's default tween reads it when collapse is called.
    var velocity: Float = 0f

    private val animationTarget = Animatable(0f)

    // Settle job of the latest expand, peek or collapse; stopAnimation cancels it so a newer call
    // supersedes it.
    private var animationJob: Job? = null

    // Runs after animationTarget's declaration, so it is already created when offset wraps it.
    init {
        offset = animationTarget.asState()
    }

    // Moves the offset by y without animating, clamping at 0, the expanded anchor, and refreshes
    // collapseProgress.
    internal suspend fun dragBy(y: Float) {
        setOffset(animationTarget.value + y, true)
    }

    // Maps each value to its offset and its progress; with height 1000 and peek fraction 0.4,
    // Peeked sits at offset 600 with progress 0.4 × 0.45 = 0.18.
    internal fun anchors(state: BottomSheetValue): Anchors = when (state) {
        BottomSheetValue.Expanded -> Anchors(
            offset = 0f, progress = positionalThreshold
        )

        BottomSheetValue.Peeked -> {
            // A null peekHeightState makes this the full height, so Peeked then shares Expanded's
            // offset of 0.
            val peekHeightPx = getPeekHeightPx()
            Anchors(
                offset = heightState.value - peekHeightPx,
                progress = (peekHeightPx / heightState.value) * positionalThreshold,
            )
        }

        BottomSheetValue.Collapsed -> Anchors(
            offset = heightState.value.toFloat(), progress = 0f
        )
    }

    // A faster fling shortens the collapse animation down to 30% of its full duration.
    suspend fun collapse(
        updateProgress: Boolean = true,
        animationSpec: AnimationSpec<Float>? = tween(
            durationMillis = (275f - (275f * 0.7f * (abs(velocity) / 25000f).coerceIn(
                0f,
                1f,
            ))).toInt()
        ),
    ) {
        // With velocity ±12500 the default collapse tween lasts 178 ms; at 25000 or
        // beyond, 82 ms.
        stopAnimation()
        // A vetoed collapse animates to the current value; SettleEffect then leaves isVisibleState
        // true because the target isn't Collapsed.
        val target =
            if (confirmValueChange(BottomSheetValue.Collapsed)) BottomSheetValue.Collapsed else valueState.value
        val settleJob = animateTo(target, updateProgress, animationSpec)
        // A job cancelled by a later stopAnimation passes a non-null cause, so SettleEffect skips
        // committing its target.
        settleJob.invokeOnCompletion {
            SettleEffect(this, target, BottomSheetValue.Collapsed, it)
        }
        animationJob = settleJob
    }

    suspend fun expand(
        updateProgress: Boolean = true,
        animationSpec: AnimationSpec<Float>? = spring(dampingRatio = 0.85f, stiffness = 370f),
    ) {
        stopAnimation()
        // Records the spec of the latest expand, null included.
        boostSpec = animationSpec
        isVisibleState.value = true
        val target =
            if (confirmValueChange(BottomSheetValue.Expanded)) BottomSheetValue.Expanded else valueState.value
        val settleJob = animateTo(
            target, updateProgress, animationSpec
        )
        settleJob.invokeOnCompletion {
            SettleEffect(this, target, BottomSheetValue.Expanded, it)
        }
        animationJob = settleJob
    }

    suspend fun peek(
        updateProgress: Boolean = true,
        animationSpec: AnimationSpec<Float>? = spring(dampingRatio = 0.85f, stiffness = 370f),
    ) {
        stopAnimation()
        peekSpec = animationSpec
        isVisibleState.value = true
        val target =
            if (confirmValueChange(BottomSheetValue.Peeked)) BottomSheetValue.Peeked else valueState.value
        val settleJob = animateTo(
            target, updateProgress, animationSpec
        )
        settleJob.invokeOnCompletion {
            SettleEffect(this, target, BottomSheetValue.Peeked, it)
        }
        animationJob = settleJob
    }

    val heightPx: Int
        get() = heightState.intValue

    val mOffset: Float
        get() = offset.value

    // A percent fraction is clamped to 0..1, so 1.5 on a 1000 px sheet gives 1000.
    fun getPeekHeightPx(): Float = when (val peekHeight = peekHeightState) {
        null -> heightPx.toFloat()
        is PeekHeight.Percent -> (peekHeight.fraction.coerceIn(
            0f,
            1f
        ) * heightPx)
    }

    val currentValue: BottomSheetValue
        get() = valueState.value

    val isVisible: Boolean
        get() = isVisibleState.value

    var boostSpec: AnimationSpec<Float>? = null
    var peekSpec: AnimationSpec<Float>? = null

    var peekHeightState: PeekHeight? = null

    internal var showFull: Boolean = false

    internal val isAnimating: Boolean
        get() = animationTarget.isRunning || isDragging

    internal var isDragging: Boolean = false

    internal var dragJobState: Job? = null

    // Stays false until the sheet has a height and a peek height is set; after that it is true if
    // showFull is set or the peek already covers the whole sheet.
    internal val isFullyExpandable: Boolean
        get() = heightState.value != 0 && peekHeightState != null &&
                (showFull || getPeekHeightPx() >= heightState.value)

    // Stops the Animatable, then snaps to the target clamped at 0.
    private suspend fun setOffset(target: Float, updateProgress: Boolean) {
        animationTarget.stop()
        animationTarget.snapTo(targetValue = max(0f, target))
        if (updateProgress) {
            // For height 1000 and offset 250: range 750, fraction 0.75, progress 0.75 × 0.45 =
            // 0.3375.
            val range = heightState.value - mOffset
            val total = heightState.value
            // Before the sheet is measured its height is 0; this keeps the fraction finite.
            val fraction = if (total != 0) range / total else 0f
            collapseProgress.value = fraction.coerceIn(0f, 1f) * positionalThreshold
        }
    }

    private suspend fun animateTo(
        target: BottomSheetValue,
        updateProgress: Boolean,
        animationSpec: AnimationSpec<Float>?,
    ): Job {
        // Set before animating; SettleEffect resets it to None only when the job finishes
        // uncancelled.
        sheetMotion.value = when (target) {
            BottomSheetValue.Expanded -> SheetMotion.Expanding
            BottomSheetValue.Peeked -> SheetMotion.Peeking
            BottomSheetValue.Collapsed -> SheetMotion.Collapsing
        }
        return coroutineScope {
            animateBlock(updateProgress, this@SheetState, target, animationSpec)
        }
    }

    private suspend fun stopAnimation() {
        animationJob?.cancel()
        if (animationTarget.isRunning) animationTarget.stop()
    }

    internal val animatable: Animatable<Float, AnimationVector1D>
        get() = animationTarget

    val visible: Boolean
        get() = isVisible

    fun isFullyExpandable(): Boolean = isFullyExpandable

    /** Moves the sheet to offset target, in px from the expanded anchor. */
    internal suspend fun setOffset(target: Int, updateProgress: Boolean) = setOffset(target.toFloat(), updateProgress)

    /** Settles a dragged or flung sheet on the value its offset and velocity (px/s, down > 0) point to. */
    suspend fun settle(velocity: Float = this.velocity) {
        // Stored first, so collapse's default tween reads this velocity if collapse is called
        // afterwards.
        this.velocity = velocity
        SheetStateSettleJob(this).run()
    }
}
