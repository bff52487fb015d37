/*
 * Runs one drag-selection gesture on a lazy grid: it waits for the next drag start from the shared
 * state and awaits the matching pointer down. It then records the visible item under that point as
 * current and hands the pointer to a tracker wired to callbacks on the same state. The state must
 * be a LazyGridDragSelectState, or the cast throws.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope

class LazyGridDragSelector(private val dragState: DragSelectState) {
    suspend fun PointerInputScope.selectItems() {
        // wait for the next drag start reported to the state
        val dragStart = dragState.dragStarts.k()

        val down = awaitPointerEventScope(AwaitDragDown(dragStart)) ?: return

        var x = down.position.x.toInt()
        var y = down.position.y.toInt()

        val viewport = (dragState as LazyGridDragSelectState).gridState.layoutInfo

        // The viewport start offset is added along the scroll axis only, shifting the touch point
        // before it is matched against item bounds.
        if (dragState.isVertical) {
            y += viewport.viewportStartOffset
        } else {
            x += viewport.viewportStartOffset
        }

        // First, select the initial item
        dragState.gridState.layoutInfo.visibleItemsInfo.firstOrNull { item ->
            (dragState.itemLeft(item)..dragState.itemRight(item))
                .contains(x) &&
               (dragState.itemTop(item)..dragState.itemBottom(item))
                    .contains(y)
        }?.let {
            dragState.currentItem.value = it
            dragState.currentIndex.value = dragState.itemIndex(it)
        } ?: return // return if initial item not found

        dragStart.offset?.let {
            dragState.startAt(it.x.toInt(), it.y.toInt())
        }

        awaitPointerEventScope(
            DragTracker(
                down.id,
                DragCallback(dragState, 0),
                DragCallback(dragState, 1),
                DragStateAction(dragState, 0)
            )
        )
    }
}
