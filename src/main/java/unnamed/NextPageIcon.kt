/*
 * Draws the right-chevron icon for a pager row, tinted white on every page but the last.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

import com.weltaza.pdfscanner.R

@Composable
fun RowScope.NextPageIcon(pagerState: PagerState) {
    Image(
        painter = painterResource(R.drawable.ic_chevron_right_mini),
        contentDescription = null,
        colorFilter = ColorFilter.tint(
            // dimmed on the last page
            if (pagerState.currentPage == pagerState.pageCount - 1) Color(Int.MAX_VALUE) else Color.White
        )
    )
}
