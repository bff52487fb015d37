/*
 * Renders the body of the image-to-PDF preview screen as a callable object that receives the
 * surrounding content padding. It chooses what to draw from the status in uiState. While loading
 * it shows the loading content, on success a vertical list with one preview item per file, and for
 * any other status nothing.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.io.File

internal class ImageToPdfPreviewContent(
    private val listState: LazyListState,
    private val uiState: State<ImageToPDFPreviewState>,
    private val files: Array<File>
) {
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // Reading uiState.value during composition means a status change recomposes this block.
        when (uiState.value.status) {
            PdfGenerateStatus.Loading -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding)
            ) {
                StatusLoading()
            }
            // listState comes from outside, so the caller owns the scroll position, not this
            // object.
            PdfGenerateStatus.Success -> LazyColumn(
                verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top),
                state = listState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding),
                content = { items(files.size) { ImagePreviewItem(it, files, uiState) } },
                contentPadding = PaddingValues(horizontal = 15.dp)
            )
            else -> Unit
        }
    }
}
