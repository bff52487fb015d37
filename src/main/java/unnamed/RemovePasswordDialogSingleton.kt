/*
 * Renders RemovePasswordDialog inside a 375 by 835 dp box regardless of screen size, passing empty
 * lambdas for both callbacks so its actions have no effect here.
 */
package unnamed

import unnamed.ThemeKt.LocalPalette

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Fixed-size container showing the remove-password dialog on the palette background.
@Composable
fun RemovePasswordDialogSingleton() {
    val palette = LocalPalette.current

    Box(
        modifier = Modifier
            .width(375.dp)
            .height(835.dp)
            .background(palette.background)
    ) {
        RemovePasswordDialog({}, {})
    }
}
