/*
 * Shows RenameDialog for a file named abc.pdf inside a fixed 375 by 835 dp box filled with the
 * palette's background color. Both dialog callbacks are empty, so its actions do nothing.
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
import java.io.File

@Composable
fun PdfPreviewComposable() {
    val typography = LocalPalette.current
    Box(
            modifier = Modifier
                    .width(375.dp)
                    .height(835.dp)
                    .background(typography.background)
    ) {
        RenameDialog(File("abc.pdf"), {}, {})
    }
}
