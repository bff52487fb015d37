/*
 * Reports the page and offset of the start and end keys to the host callback, then scrolls the
 * grid delegate to its current first visible item and offset.
 */
package unnamed

class LazyGridScroller(private val host: GestureHandler, private val startKey: Any, private val endKey: Any) {

    suspend fun scroll() {
        host.callback(
            PageTransfer(
                host.pageOf(startKey),
                host.offsetOf(startKey)
            ),
            PageTransfer(
                host.pageOf(endKey),
                host.offsetOf(endKey)
            )
        )

        // Scroll to the position the grid is already at
        val delegate = (host as LazyGridGestureHandler).intValue
        // These are read after the callback returns, so they reflect any scrolling the callback
        // did.
        val firstVisibleItemIndex = delegate.firstVisibleItemIndex
        val firstVisibleItemScrollOffset = delegate.firstVisibleItemScrollOffset
        delegate.scrollToItem(
            index = firstVisibleItemIndex,
            scrollOffset = firstVisibleItemScrollOffset
        )
    }

}
