/*
 * Draws the edit navigation icon tinted with the palette's iconTint colour, so its colour comes
 * from the current palette instead of the drawable.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.weltaza.pdfscanner.R
import unnamed.JekyllPalette as Palette

object ImageToPdfEditIconLambda {
    @Composable
    operator fun invoke() {
        // A null contentDescription leaves the icon out of accessibility announcements.
        Image(
            painterResource(R.drawable.nav_ic_edit),
            contentDescription = null,
            colorFilter = ColorFilter.tint(Palette.current.iconTint),
        )
    }
}
