/*
 * Returns a RowScope content lambda that draws a left-chevron image tinted by pager position. The
 * lambda reads currentPage when it runs, so the tint follows page changes.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.weltaza.pdfscanner.R

// Content of the "previous page" text button; the chevron is dimmed on the first page.
@OptIn(ExperimentalFoundationApi::class)
fun previousPageIconButton(pagerState: PagerState): @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_chevron_left_mini),
        contentDescription = null,
        colorFilter = ColorFilter.tint(
            if (pagerState.currentPage == 0) {
                // Int.MAX_VALUE is 0x7FFFFFFF: as ARGB, alpha 0x7F (about half) over white.
                Color(Int.MAX_VALUE)
            } else {
                // Every page after the first gets opaque white.
                Color.White
            }
        )
    )
}
