package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun collectPages(viewModel: PdfProcessorViewModel) {
    // Pages gather in a local list and reach the shared state only once, after loading ends or
    // fails.
    val tmpPages = mutableListOf<FontInfo>()
    // Failures while loading are ignored; whatever was collected is still published
    runCatching {
        withContext(Dispatchers.IO) {
            PdfPageCacheLoader(viewModel = viewModel, uiState = tmpPages)
        }
    }
    // Atomically replace uiState
    val result = tmpPages.toTypedArray()
    viewModel.uiState.update {
        PdfExportUiState(
            status = LoadStatus.DONE,
            pages = result
        )
    }
}
