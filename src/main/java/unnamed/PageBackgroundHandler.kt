/*
 * Fills the page of each document event with the configured background colour, as a rectangle
 * covering the whole page size.
 */
package unnamed

import com.itextpdf.kernel.events.Event
import com.itextpdf.kernel.events.IEventHandler
import com.itextpdf.kernel.events.PdfDocumentEvent
import com.itextpdf.kernel.pdf.canvas.PdfCanvas

class PageBackgroundHandler(private val styleConfig: StyleConfig, kind: Int = 0) : IEventHandler {
    override fun handleEvent(event: Event) {
        // Only a PdfDocumentEvent is accepted; any other event type throws ClassCastException.
        val page = (event as PdfDocumentEvent).page
        val over = PdfCanvas(page)
        over.setFillColor(toPdfColor(styleConfig.background)).rectangle(page.pageSize).fill()
        over.release()
    }
}
