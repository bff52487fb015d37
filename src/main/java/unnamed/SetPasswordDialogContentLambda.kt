/*
 * Defines a composable that shows PasswordDialogField on the palette's background color. Both its
 * dismiss and done callbacks are empty.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.ThemeKt.LocalPalette as LocalJekyllPalette

/**
 * The box is fixed at 375 by 835 dp rather than following the parent's size.
 */
internal val SetPasswordDialogContentLambda: @Composable () -> Unit = {
  Box(
    modifier = Modifier
      .width(width = 375.dp)
      .height(height = 835.dp)
      .background(color = LocalJekyllPalette.current.background)
  ) {

    PasswordDialogField(onDismiss = {}, onDone = {})
  }
}
