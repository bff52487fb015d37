/*
 * Shows the delete dialog inside a fixed 375 by 835 dp box filled with the palette background,
 * passing it the shared DialogCallbacks confirm and dismiss handlers.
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

object DeleteDialogContentLambda {
    @Composable
    operator fun invoke() {
        // The size is fixed rather than taken from the parent, so the frame stays 375.dp wide even
        // when more space is available.
        Box(
            Modifier
                .width(375.dp)
                .height(835.dp)
                .background(LocalPalette.current.background)
        ) {
            DeleteDialog(DialogCallbacks.onConfirm, DialogCallbacks.onDismiss)
        }
    }
}
