package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

/**
 * Renders the image pager with a page indicator overlay. Pager position and images come from the
 * caller, and the scope launches the button-driven scrolls.
 */
class ImageToPdfPagerContent(
    private val pagerState: PagerState,
    private val imagesState: State<ImageToPDFEditorUIState>,
    private val coroutineScope: CoroutineScope
) {
    @OptIn(
        ExperimentalFoundationApi::class
    )
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
            // Each page gets the whole images state rather than a page index.
            HorizontalPager(modifier = Modifier.fillMaxSize(), state = pagerState) {
                PageContent(
                    images = imagesState, page = it
                )
            }
            // Page indicator with previous/next buttons, only shown when there is more than one page
            if (pagerState.pageCount >= 2) {
                // Declared after the pager in the same Box, so the indicator draws on top of the
                // pages, 30dp above the bottom edge.
                Box(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 30.dp)
                ) {
                    // A corner radius of 14dp is half the 28dp height, so both ends are fully
                    // rounded. 0x7F000000 is black at about half alpha (127/255).
                    Row(
                        Modifier
                            .height(28.dp)
                            .background(
                                color = Color(
                                    color = 0x7F000000
                                ),
                                shape = RoundedCornerShape(14.dp)
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The target page is captured at composition as currentPage - 1 and
                        // rebuilt when currentPage changes. The button is disabled whenever the
                        // pager cannot scroll backward.
                        TextButton(
                            onClick = PageScrollAction(
                                coroutineScope = coroutineScope,
                                pagerState = pagerState,
                                newPage = pagerState.currentPage - 1
                            ),
                            modifier = Modifier.width(34.dp).fillMaxHeight(),
                            enabled = pagerState.canScrollBackward,
                            shape = RoundedCornerShape(
                                topStart = 14.dp,
                                bottomStart = 14.dp
                            ),
                            colors = ButtonDefaults.textButtonColors(
                                backgroundColor = Color.Transparent,
                                contentColor = Color.Transparent
                            ),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            previousPageIconButton(
                                pagerState = pagerState
                            ).invoke(this)
                        }
                        // currentPage is zero-based, so the first of three pages reads "1 / 3".
                        Text(
                            text = "${pagerState.currentPage + 1} / ${pagerState.pageCount}",
                            modifier = Modifier.padding(horizontal = 5.dp),
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 12.sp,
                                lineHeight = 17.38.sp
                            )
                        )
                        // Mirror of the previous button: the target is currentPage + 1, enabled
                        // only while the pager can scroll forward. Its rounded corners match the
                        // right end of the pill.
                        TextButton(
                            onClick = PageScrollAction(
                                coroutineScope = coroutineScope,
                                pagerState = pagerState,
                                newPage = pagerState.currentPage + 1
                            ),
                            modifier = Modifier.width(34.dp).fillMaxHeight(),
                            enabled = pagerState.canScrollForward,
                            shape = RoundedCornerShape(
                                topEnd = 14.dp,
                                bottomEnd = 14.dp
                            ),
                            colors = ButtonDefaults.textButtonColors(
                                backgroundColor = Color.Transparent,
                                contentColor = Color.Transparent
                            ),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            NextPageIcon(
                                pagerState = pagerState
                            )
                        }
                    }
                }
            }
        }
    }
}
