/*
 * Renders one entry of a lazy page preview, picked by index from a fixed array, with a page-number
 * badge laid over its top-left corner. PDF entries look up a per-page view model from the loader,
 * collect its content flow with lifecycle awareness and ask it to refresh. They then show a white
 * placeholder or the bitmap, depending on the latest state. Image entries show their file
 * directly. The size provider supplies the proportions wherever the entry's own size is not used.
 */
package unnamed

import unnamed.BitmapPage
import unnamed.BlankPage
import unnamed.ImageViewModel
import unnamed.PageImage as ZoomImage
import unnamed.RectPage as SizedTile
import unnamed.SerializableBase as PageItem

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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

class PdfPreviewPageItem(
    private val pages: Array<PageItem>,
    private val loader: ImageViewModel,
    private val sizeProvider: PdfPageSizeProvider,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index is used directly on the array, so an index outside 0 until pages.size throws.
        val item = pages[index]
        Box {
            when (item) {
                is PdfItem -> {
                    val tileViewModel = loader.getItem(item.pageIndex)
                    val state by tileViewModel.content.collectAsStateWithLifecycle()
                    // Keyed on Unit, the refresh starts once each time this item enters
                    // composition, not again when a new state value causes recomposition.
                    LaunchedEffect(Unit) { tileViewModel.Refresh() }
                    when (val it = state) {
                        is BlankPage -> {
                            // A blank page carries no size of its own, so the provider's size
                            // gives the box its proportions, and the empty status sits inside it.
                            val viewSize = sizeProvider.get()
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(viewSize.width / viewSize.height)
                                    .coloredShadow(Color(0x3F787878), 5.dp, 4.dp)
                                    .background(Color.White)
                            ) {
                                StatusEmpty()
                            }
                        }

                        is SizedTile -> Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(it.width.toFloat() / it.height.toFloat())
                                .coloredShadow(Color(0x3F787878), 5.dp, 4.dp)
                                .background(Color.White)
                        ) {
                            // A sized tile knows its dimensions but has no image yet, so the
                            // placeholder already takes its final shape. For example, 595 by 842
                            // gives a ratio of about 0.707. The aspectRatio modifier requires a
                            // ratio above zero.
                            StatusEmpty()
                        }

                        is BitmapPage -> {
                            // The box takes the width and height reported with the bitmap.
                            // FillBounds then stretches the image to that box, leaving no blank
                            // space.
                            ZoomImage(
                                model = it.bitmap,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(it.width.toFloat() / it.height.toFloat())
                                    .coloredShadow(Color(0x3F787878), 5.dp, 4.dp)
                                    .background(Color.White),
                                contentScale = ContentScale.FillBounds
                            )
                        }

                        else -> {}
                    }
                }

                is ImagePageItem -> {
                    val viewSize = sizeProvider.get()
                    // Image files use the provider's ratio rather than their own, with Fit
                    // scaling, so a file with other proportions is shown whole with empty bands
                    // inside the box.
                    ZoomImage(
                        model = item.file,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(viewSize.width / viewSize.height)
                            .coloredShadow(Color(0x3F787878), 5.dp, 4.dp)
                            .background(Color.White),
                        contentScale = ContentScale.Fit
                    )
                }

                else -> {}
            }
            // Declared after the page content, this badge is drawn on top of it in the outer Box.
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(5.dp)
                    .background(Color(0x33000000), RoundedCornerShape(5.dp))
                    .padding(horizontal = 5.dp, vertical = 2.dp)
            ) {
                // Shows a one-based position, so index 0 in a 12-entry array reads 1/12.
                Text(
                    text = "${index + 1}/${pages.size}",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.W500,
                        lineHeight = 14.48.sp
                    )
                )
            }
        }
    }
}
