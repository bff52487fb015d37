/*
 * Animates to the next page only when no scroll is already running.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState

suspend fun PagerState.pagerNextPage() {
    if (!isScrollInProgress) {
        animateScrollToPage(currentPage + 1)
    }
}
