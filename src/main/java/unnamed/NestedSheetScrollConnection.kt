/*
 * Routes vertical touch drags from a nested scrollable child into a sheet. Upward drags are
 * offered to the sheet before the child scrolls. Downward drags are offered only after the child
 * has consumed what it can. On a fling, the sheet is first settled if it rests away from zero
 * offset. The fling is then claimed or passed on depending on the sheet value recorded at the last
 * pre-scroll.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * NestedScrollConnection that hands vertical drags and flings over to the sheet.
 */
class NestedSheetScrollConnection(
    val sheetState: SheetState,
    val scope: CoroutineScope
) : NestedScrollConnection {

    /**
     * Written in onPreScroll and read in onPreFling to tell whether the gesture began with the
     * sheet expanded.
     */
    var lastSheetValue: BottomSheetValue? = null

    fun settleOnDrag(available: Offset): Offset {
        // The drag goes to the sheet only if mOffset would stay at zero or above; with mOffset 30
        // and y -50 the result is -20, so nothing is consumed. When it is accepted, the full y is
        // reported as consumed at once, while dragBy runs later on scope.
        return if (sheetState.mOffset + available.y >= 0f) {
            scope.launch {
                sheetState.dragBy(available.y)
            }
            Offset(0f, available.y)
        } else Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Positive y is a downward drag; this runs only for what the child left unconsumed.
        return if (source == NestedScrollSource.Drag && available.y > 0f) {
            settleOnDrag(available)
        } else Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        if (!sheetState.isAnimating && sheetState.mOffset != 0f) {
            // Waiting on settle makes the fling decision wait until the sheet has finished moving.
            coroutineScope { sheetState.settle() }
        }

        // The whole velocity is claimed, so the child does not fling. The exception is a gesture
        // that began expanded while the sheet is not now Peeked; then nothing is claimed.
        return if (lastSheetValue != BottomSheetValue.Expanded || sheetState.currentValue == BottomSheetValue.Peeked) available
        else Velocity.Zero
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Recorded on every pre-scroll, so it holds the value from just before the latest drag
        // step.
        lastSheetValue = sheetState.currentValue
        return if (source == NestedScrollSource.Drag && available.y < 0f) {
            settleOnDrag(available)
        } else Offset.Zero
    }
}
