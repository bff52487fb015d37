/*
 * Fills a 375 by 835 dp box with the palette's background colour and shows a StatusError in it,
 * passing a lambda that does nothing.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.ThemeKt.LocalPalette

// ─────────────────────────────────────────────────────────────────────────────
// Status-view sample content on the palette background.
// ─────────────────────────────────────────────────────────────────────────────

object StatusViewContent {
    /**
     * Because invoke is an operator, the content is drawn by calling the object itself, as
     * StatusViewContent().
     */
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .width(375.dp)
                .height(835.dp)
                .background(LocalPalette.current.background),
            content = {
                StatusError {}
            },
        )
    }
}
