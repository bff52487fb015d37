/*
 * Chooses what the page area shows from the current load status: a loading indicator while
 * LOADING, and a scrollable three-column grid of page items once DONE. The grid cells come from
 * pdfPageItems, which gets the same state, page list and view model. The scroll position lives in
 * the caller's gridState, so it is kept across recompositions here.
 */
package unnamed

import unnamed.ImageViewModel as PdfProcessorViewModel
import unnamed.PdfItem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 読み込み状態に応じて、ローディング表示かページのグリッドを表示する
 */
@Composable
fun PdfGridContent(
    gridState: LazyGridState,
    uiState: State<PdfExportUiState>,
    pages: SnapshotStateList<PdfItem>,
    viewModel: PdfProcessorViewModel,
    contentPadding: PaddingValues,
) {
    // Reading the State's value during composition subscribes this function, so a change from
    // LOADING to DONE redraws it.
    val state: PdfExportUiState = uiState.value
    // Any status other than LOADING and DONE draws nothing.
    when (state.status) {
        LoadStatus.LOADING -> {
            StatusLoading()
        }
        // The caller's padding goes outside the grid, while the 15 dp side padding and 15 dp gaps
        // sit inside the scrolled area. A 360 dp wide grid minus 30 dp of side padding and 30 dp
        // for two gaps leaves 300 dp, so each of the three cells is 100 dp wide.
        LoadStatus.DONE ->
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding),
                state = gridState,
                contentPadding = PaddingValues(horizontal = 15.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp, Alignment.Top),
                horizontalArrangement = Arrangement.spacedBy(15.dp, Alignment.Start),
            ) {
                // The same uiState is passed down rather than state, so the items read its current
                // value themselves.
                pdfPageItems(uiState = uiState, pages = pages, viewModel = viewModel)
            }
        else -> {}
    }
}
