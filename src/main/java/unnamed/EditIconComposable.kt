/*
 * Draws the edit navigation icon, tinted with the current theme palette's iconTint colour. Its
 * content description is null, so accessibility services treat it as decorative.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import unnamed.ThemeKt.LocalPalette
import com.weltaza.pdfscanner.R

object EditIconComposable {
    @Composable
    operator fun invoke() {
        Image(
            painter = painterResource(id = R.drawable.nav_ic_edit),
            contentDescription = null,
            colorFilter = ColorFilter.tint(LocalPalette.current.iconTint)
        )
    }
}
