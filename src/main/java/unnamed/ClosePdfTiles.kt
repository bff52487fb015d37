package unnamed

import unnamed.PdfViewerModel as PdfSession

import kotlinx.coroutines.CoroutineScope

/** Releases every page, then closes the renderer and its file descriptor; any failure is ignored. */
internal fun closePdfTiles(session: PdfSession): suspend CoroutineScope.() -> Unit = {
    session.runCatching {
        // The order is pages, then renderer, then descriptor. A throw skips the later steps.
        pages.values.forEach { it.release() }
        renderer.value.close()
        fileDescriptor.value.close()
    }
}
