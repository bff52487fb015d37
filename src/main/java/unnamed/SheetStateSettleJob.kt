package unnamed

import androidx.compose.animation.core.spring
import unnamed.BottomSheetValue as PeekableSheetValue
import unnamed.SheetState as PeekableSheetState

internal class SheetStateSettleJob(
  private val viewModel: PeekableSheetState,
) {
  /**
   * Branches run in order and the first match wins, so the 20000 collapse beats peek, and peek for
   * a sheet that is not fully expandable beats the position-based collapse.
   */
  private fun settleTarget(): PeekableSheetValue =
    when {
      // Very fast fling down collapses the sheet.
      viewModel.velocity >= 20000f ->
        PeekableSheetValue.Collapsed
      // Fling down from an expanded or expanding sheet that cannot fully expand goes to peek.
      viewModel.velocity >= 1000f &&
        (
          viewModel.currentValue == PeekableSheetValue.Expanded ||
            viewModel.sheetMotion.value == SheetMotion.Expanding
        ) &&
        !viewModel.isFullyExpandable() -> PeekableSheetValue.Peeked
      // Otherwise it collapses when it is far enough down or flung hard enough.
      viewModel.velocity >= 1000f &&
        (
          viewModel.currentValue == PeekableSheetValue.Expanded ||
            viewModel.sheetMotion.value == SheetMotion.Expanding
        ) &&
        (
          viewModel.animatable.value >= viewModel.anchorOffset.floatValue ||
            (
              viewModel.animatable.value > viewModel.anchorOffset.floatValue * 0.7f &&
                viewModel.velocity >= 2000f
            ) ||
            (
              viewModel.animatable.value > viewModel.anchorOffset.floatValue * 0.5f &&
                viewModel.velocity >= 3000f
            )
        ) -> PeekableSheetValue.Collapsed
      // Fling down from peek collapses.
      viewModel.velocity >= 1000f &&
        viewModel.sheetMotion.value != SheetMotion.Expanding &&
        viewModel.currentValue == PeekableSheetValue.Peeked -> PeekableSheetValue.Collapsed
      // Fling up expands.
      viewModel.velocity <= -1000f ->
        PeekableSheetValue.Expanded
      // Reached only when the velocity is between -1000 and 1000; an offset equal to the anchor
      // counts as collapsed.
      viewModel.isFullyExpandable() -> {
        // When fully expandable, only collapsed or expanded.
        if (viewModel.anchorOffset.floatValue <= viewModel.animatable.value) {
          PeekableSheetValue.Collapsed
        } else {
          PeekableSheetValue.Expanded
        }
      }
      else -> {
        // Otherwise choose the target by position.
        val top = viewModel.heightPx - viewModel.getPeekHeightPx()
        // This is top / 2. With height 1000 and peekHeight 200: top 800, mid 400, low 880, so
        // offsets 400 to 880 peek, below 400 expand, above 880 collapse.
        val mid = top - top / 2f
        val low = top + viewModel.getPeekHeightPx() / 2.5f
        when {
          mid <= viewModel.animatable.value &&
            viewModel.animatable.value <= low -> PeekableSheetValue.Peeked
          viewModel.animatable.value < mid -> PeekableSheetValue.Expanded
          else -> PeekableSheetValue.Collapsed
        }
      }
    }

  /**
   * The target comes from the state before any animation starts; peek gets no spring argument.
   */
  suspend fun run() {
    val targetValue = settleTarget()

    // Animate to the chosen target.
    when (targetValue) {
      PeekableSheetValue.Collapsed -> {
        viewModel.collapse(animationSpec = spring())
      }
      PeekableSheetValue.Expanded -> {
        viewModel.expand(animationSpec = spring())
      }
      PeekableSheetValue.Peeked -> {
        viewModel.peek()
      }
    }

    // Reset tracking and keep the velocity it reports afterwards.
    viewModel.velocityTracker.resetTracking()
    // Read after the reset, so samples from the finished gesture are not counted.
    viewModel.velocity =
      viewModel.velocityTracker
        .calculateVelocity()
        .y
  }
}
