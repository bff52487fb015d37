package unnamed

import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.math.min
import kotlin.math.roundToInt

@Composable
fun rememberBottomSheetState(initialValue: BottomSheetValue = BottomSheetValue.Collapsed): SheetState =
    remember { SheetState(initialValue) }

/**
 * Modal bottom sheet, shown in its own SheetDialog window while state.visible: a scrim that
 * collapses the sheet on tap (and on back press), and the sheet at the bottom, which is dragged and
 * flung between collapsed, peeked (unless skipPeeked) and expanded.
 */
@Composable
fun BottomSheet(
    state: SheetState,
    modifier: Modifier = Modifier,
    skipPeeked: Boolean = false,
    peekHeight: PeekHeight = PeekHeight.Percent(0.5f),
    shape: Shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
    backgroundColor: Color = Color.White,
    behaviors: DialogSheetBehaviors = DialogSheetBehaviors(
        true, true, true, true, SecureFlagPolicy.Inherit,
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, false, backgroundColor.luminance() > 0.5f,
        Color.Transparent, backgroundColor,
    ),
    dragHandle: @Composable () -> Unit = { DragHandle() },
    content: @Composable () -> Unit,
) {
    if (!state.visible) return
    val view = LocalView.current
    val composition = rememberCompositionContext()
    val scope = rememberCoroutineScope()
    val layoutDirection = LocalLayoutDirection.current
    val dialogId = rememberSaveable { UUID.randomUUID() }
    val onDismissRequest: () -> Unit = remember(state) {
        ExpandSheetAction(state, scope).let { action -> { action.invoke() } }
    }
    val currentContent by rememberUpdatedState(content)
    val currentDragHandle by rememberUpdatedState(dragHandle)
    val dialog = remember(view, state) {
        SheetDialog(onDismissRequest, behaviors, view, layoutDirection, dialogId)
    }
    dialog.subCompositionView.setContent(composition) {
        SheetLayout(state, modifier, skipPeeked, peekHeight, shape, backgroundColor, behaviors, currentDragHandle, currentContent)
    }
    LaunchedEffect(state.visible, dialog.isShowing) {
        if (state.visible && !dialog.isShowing) dialog.show()
    }
    DisposableEffect(state) {
        onDispose {
            state.heightState.intValue = 0
            dialog.dismiss()
            dialog.subCompositionView.disposeComposition()
        }
    }
    SideEffect { dialog.updateProperties(onDismissRequest, behaviors, layoutDirection) }
}

@Composable
private fun SheetLayout(
    state: SheetState,
    modifier: Modifier,
    skipPeeked: Boolean,
    peekHeight: PeekHeight,
    shape: Shape,
    backgroundColor: Color,
    behaviors: DialogSheetBehaviors,
    dragHandle: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val connection = remember(state, scope) { NestedSheetScrollConnection(state, scope) }
    val dismissDistance = with(LocalDensity.current) { 160.dp.toPx() }
    SideEffect {
        state.peekHeightState = peekHeight
        state.showFull = skipPeeked
    }
    Box(
        Modifier
            .fillMaxSize()
            .drawBehind { drawRect(Color.Black.copy(alpha = state.collapseProgress.floatValue)) }
            .nestedScroll(connection)
            .clickable(remember { MutableInteractionSource() }, indication = null) {
                if (behaviors.canDismiss) scope.launch { state.collapse() }
            }
            .statusBarsPadding()
    ) {
        Column(
            modifier
                .align(Alignment.BottomCenter)
                .offset { IntOffset(0, state.mOffset.roundToInt()) }
                .onSizeChanged { size -> scope.launch { onSheetMeasured(state, size.height, dismissDistance) } }
                .fillMaxWidth()
                .background(backgroundColor, shape)
                .clickable(remember { MutableInteractionSource() }, indication = null) {}
                .draggable(
                    rememberDraggableState { dy -> scope.launch { state.dragBy(dy) } },
                    Orientation.Vertical,
                    onDragStopped = { velocity -> state.settle(velocity) },
                )
                .navigationBarsPadding()
        ) {
            dragHandle()
            content()
        }
    }
}

/**
 * A first measure slides the sheet in from below to the value it was shown at; a later change of
 * height moves a resting sheet to its new anchor.
 */
private suspend fun onSheetMeasured(state: SheetState, height: Int, dismissDistance: Float) {
    if (state.heightPx == height) return
    val first = state.heightPx == 0
    state.heightState.intValue = height
    state.anchorOffset.floatValue = min(height / 3f, dismissDistance)
    if (first) {
        // An expand or peek that started before the height was known still runs (toward offset 0)
        // or has ended; either way its target is the value to slide in to.
        val target = when (state.sheetMotion.value) {
            SheetMotion.Expanding -> BottomSheetValue.Expanded
            SheetMotion.Peeking -> BottomSheetValue.Peeked
            SheetMotion.Collapsing -> BottomSheetValue.Collapsed
            SheetMotion.None -> state.currentValue
        }
        state.setOffset(height, true)
        when (target) {
            BottomSheetValue.Expanded -> state.expand(animationSpec = state.boostSpec)
            BottomSheetValue.Peeked -> state.peek(animationSpec = state.peekSpec)
            BottomSheetValue.Collapsed -> Unit
        }
    } else if (!state.isAnimating) {
        state.setOffset(state.anchors(state.currentValue).offset.roundToInt(), true)
    }
}

/** Draws the drag handle's bar, width x height, centred in the handle's area. */
class DragHandleDraw(
    private val width: Dp,
    private val height: Dp,
    private val kind: Int,
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val w = width.toPx()
        val h = height.toPx()
        drawRoundRect(color, Offset((size.width - w) / 2f, (size.height - h) / 2f), Size(w, h), CornerRadius(h / 2f))
    }
}

/** The coroutine ExpandSheetAction launches: moves the sheet to value. */
class SheetValueTask(
    private val state: SheetState,
    private val value: BottomSheetValue,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = when (value) {
        BottomSheetValue.Expanded -> state.expand()
        BottomSheetValue.Peeked -> state.peek()
        BottomSheetValue.Collapsed -> state.collapse()
    }
}
