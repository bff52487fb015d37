/*
 * Waits for autoAdvanceBlock on the default dispatcher, then moves the pager one page forward.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun PagerAutoAdvance(pagerState: PagerState) {
    withContext(Dispatchers.Default) {
        autoAdvanceBlock()
    }
    val nextPage = pagerState.currentPage + 1
    val targetPage: Int
    var animate = true
    // With 3 backgrounds, page 2 gives 3 > 2, so it snaps unanimated to page 0.
    if (nextPage > topUpHeaderBgs.size - 1) {
        targetPage = 0
        animate = false
    } else targetPage = nextPage
    if (animate) pagerState.animateScrollToPage(targetPage, 0f)
    else pagerState.scrollToPage(targetPage, 0f)
}
