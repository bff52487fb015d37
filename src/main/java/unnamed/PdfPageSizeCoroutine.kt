package unnamed

import com.itextpdf.kernel.geom.PageSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reads the page size off the main thread, then applies it on the main thread.
suspend fun pdfPageSizeCoroutine(scope: PdfProcessor) {
    val page: PageSize = withContext(Dispatchers.IO) {
        readPageSize(scope)
    }
    // applyPageSize runs only after readPageSize returns, so an exception from the read skips it.
    withContext(Dispatchers.Main) {
        applyPageSize(scope, page)
    }
}
