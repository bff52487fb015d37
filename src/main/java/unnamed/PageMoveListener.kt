/*
 * Adapts a (from, to) function-type callback to the view model. Both transfers' items are cast to
 * page items and passed to moveItem, so an item of any other type throws ClassCastException.
 */
package unnamed

import unnamed.ImageViewModel as PdfProcessorViewModel
import unnamed.SerializableBase as PageItem

internal class PageMoveListener(
    private val listener: PdfProcessorViewModel,
    private val mode: Int,
) : (PageTransfer, PageTransfer) -> Unit {

    fun onMove(from: PageTransfer, to: PageTransfer) {
        listener.moveItem(from.item as PageItem, to.item as PageItem)
    }

    override fun invoke(p1: PageTransfer, p2: PageTransfer) {
        onMove(p1, p2)
    }
}
