/*
 * Draws the edit icon from drawable resources, tinted with the current palette's iconTint and
 * given a null content description, so it is treated as decorative.
 */
package unnamed

import unnamed.ThemeKt.LocalPalette

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.weltaza.pdfscanner.R

object PdfSortEditIconLambda {
    @Composable
    operator fun invoke( ){
        Image( painter = painterResource( id = R.drawable.nav_ic_edit ) , contentDescription = null , colorFilter = ColorFilter.tint(color = LocalPalette.current.iconTint, ) )
    }
}
