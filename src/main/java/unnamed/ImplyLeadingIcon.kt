/*
 * Draws the left-chevron drawable as an image inside a Row, with no content description, applying
 * a color filter only when a tint is given.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.weltaza.pdfscanner.R

class ImplyLeadingIcon(

    private val tint: Color?,

    ) {

    @Composable
    operator fun RowScope.invoke() {
        val painter = painterResource(R.drawable.nav_ic_chevron_left)
        // A null tint gives no color filter, so the drawable keeps its own colors.
        val colorFilter = tint?.let { ColorFilter.tint(it) }

        Image(
            painter, null,
            colorFilter = colorFilter,
        )
    }

}
