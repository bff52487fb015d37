/*
 * Draws LoadingDialogContent, built from the same message and style index, inside a full-width
 * Surface with 20 dp rounded corners, no border or elevation, and surface and onSurface colours
 * read from LocalPalette.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import unnamed.ThemeKt.LocalPalette
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class LoadingDialogContent2(private val message: String, private val styleIndex: Int) {
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            color = LocalPalette.current.surface,
            contentColor = LocalPalette.current.onSurface,
            border = null,
            elevation = 0.dp,
            content = {
                LoadingDialogContent(message, styleIndex).invoke(currentComposer, 0)
            },
        )
    }
}
