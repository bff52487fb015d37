/*
 * Releases every tile model of an ImageViewModel, then closes its renderer and its descriptor; the
 * class wraps this as a suspend lambda that takes a CoroutineScope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun ClosePdfResourcesCoroutine(currentDoc: ImageViewModel) {
    // An exception at any step is swallowed and skips every step after it.
    runCatching {
        val it = currentDoc.tileModels.values.iterator()
        while (it.hasNext()) {
            val page = it.next()
            page.release()
        }
        val rendition = currentDoc.rendererLazy.value
        rendition.close()
        val descriptor = currentDoc.descriptor.value
        descriptor.close()
    }
}

/** The coroutine ImageViewModel.onCleared starts. */
class ClosePdfResourcesCoroutine(private val model: ImageViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ClosePdfResourcesCoroutine(model)
}
