package unnamed

/**
 * Releases every page, then the renderer, then the descriptor. The first exception stops the
 * remaining steps and is discarded.
 */
suspend fun ClosePdfResourcesCoroutine(currentDoc: ImageViewModel) {
    runCatching {
        val it = currentDoc.pages.values.iterator()
        while (it.hasNext()) {
            val page = it.next()
            page.release()
        }
        val rendition = currentDoc.renderer.value
        rendition.close()
        val descriptor = currentDoc.descriptor.value
        descriptor.close()
    }
}
