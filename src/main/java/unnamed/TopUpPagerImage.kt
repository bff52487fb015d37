/*
 * Draws the header background for one pager page, scaled to fill the width.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
fun PagerScope.TopUpPagerImage(page: Int) {
    Image(
        painter = painterResource(topUpHeaderBgs[page]),
        null,
        Modifier
            .fillMaxSize(),
        contentScale = ContentScale.FillWidth,
    )
}
