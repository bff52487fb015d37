/*
 * Renders one PDF page inside a lazy list item and shows a placeholder until the page's bitmap is
 * ready. Content looks up the page by index in the screen model, collects its content flow with
 * lifecycle awareness, and starts a refresh once on entry. Blank and rect pages show a white
 * loading box sized to the expected aspect ratio. A bitmap page is drawn stretched to its own
 * ratio. A badge showing the index plus one over the progress value of pageCountState overlays the
 * top-left corner.
 */
package unnamed

import unnamed.PdfViewerModel
import unnamed.PdfViewerModel as PdfScreenModel
import unnamed.ProgressState

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

class PdfPageItemContent(
        private val screenState: PdfScreenModel,
        private val pageSizeProvider: PdfViewerModel,
        private val pageCountState: State<ProgressState>
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val showIndex = screenState.uiState.value.status == LoadStatus.NONE
        // The !! makes a missing page for this index throw, so only indices the model holds may be
        // requested.
        val page = screenState.pages[index]!!

        val pageContentState = page.content.collectAsStateWithLifecycle()
        // Because the key is Unit, the refresh runs once each time this item enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) { page.Refresh() }
        Box(modifier = Modifier) {
            when (pageContentState.value) {
                is BlankPage    -> {
                    // A blank page has no dimensions of its own, so the ratio comes from the
                    // model's page size.
                    val size = pageSizeProvider.pageSize()
                    Box(
                            modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(ratio = size.width / size.height)
                                    .coloredShadow(Color(0x3F787878), 5.dp, 4.dp)
                                    .background(color = Color.White)
                    ) { StatusLoading() }
                }
                is RectPage     -> {
                    val pageContent = pageContentState.value as RectPage
                    Box(
                            modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(pageContent.width * 1f / pageContent.height)
                                    .coloredShadow(Color(0x3F787878), 5.dp, 4.dp)
                                    .background(color = Color.White)
                    ) { StatusLoading() }
                }
                is BitmapPage   -> {
                    val pageContent = pageContentState.value as BitmapPage
                    PageImage(
                            pageContent.bitmap,
                            modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(pageContent.width * 1f / pageContent.height)
                                    .coloredShadow(Color(0x3F787878), 5.dp, 4.dp)
                                    .background(color = Color.White),
                            contentScale = ContentScale.FillBounds
                    )
                }
                else -> {}
            }

            // Declared after the page, so it draws on top; the translucent black rounded
            // background keeps the white text readable.
            Box(
                    modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(5.dp)
                            .background(
                                    color = Color(0x33000000),
                                    shape = RoundedCornerShape(5.dp)
                            )
                            .padding(horizontal = 5.dp, vertical = 2.dp)
            ) {
                Text(
                        text = "${index + 1}/${pageCountState.value.progress}",
                        style = TextStyle(
                                color = Color.White,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.W500,
                                lineHeight = 14.48.sp,
                        )
                )
            }
        }
    }
}
