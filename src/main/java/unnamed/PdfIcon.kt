/*
 * Draws the PDF navigation icon tinted with the current palette's icon colour; its null content
 * description leaves it unannounced by accessibility services.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

import com.weltaza.pdfscanner.R
import unnamed.ThemeKt.LocalPalette

@Composable
fun PdfIcon() {
    val palette = LocalPalette.current
    Image(
        painter = painterResource(R.drawable.nav_ic_pdf),
        contentDescription = null,
        colorFilter = ColorFilter.tint(palette.iconTint)
    )
}
