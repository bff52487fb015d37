/*
 * Loads PDF page items on the IO dispatcher into a local list, then publishes them as the screen
 * state in one update. A loading failure other than cancellation still publishes whatever items
 * were gathered. PagesCollector is a suspend function type whose invocation just runs
 * collectPages.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import unnamed.ImageViewModel as PdfProcessorViewModel
import unnamed.PdfItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun collectPages(viewModel: PdfProcessorViewModel) {
    val tmpPages = mutableListOf<PdfItem>()
    // Failures while loading, other than cancellation, are ignored; whatever was collected is
    // still published
    runCatching {
        withContext(Dispatchers.IO) {
            // The loader gets tmpPages to add to; the list lives outside runCatching, so items
            // added before a failure are kept.
            PdfPageCacheLoader(viewModel, tmpPages, null).invokeSuspend(Unit)
        }
    }.onFailure { if (it is CancellationException) throw it }
    // Atomically replace uiState
    val result = tmpPages.toTypedArray()
    viewModel._state.update {
        PdfExportUiState(
            status = LoadStatus.DONE,
            items = result
        )
    }
}

/** The coroutine ImageViewModel.initState starts. */
class PagesCollector(private val viewModel: PdfProcessorViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the work runs in the calling coroutine, and only the loading step is
     * moved to IO.
     */
    override suspend fun invoke(scope: CoroutineScope) = collectPages(viewModel)
}
