/*
 * Produces a composable showing a clear icon only while the text state is non-empty. Clicking
 * empties the string, so recomposition hides the icon.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.weltaza.pdfscanner.R

internal fun clearInputIconLambda(textState: MutableState<String>): @Composable () -> Unit = {
  if (textState.value.isNotEmpty()) {
    // The remembered click lambda stays the same instance for a given textState.
    Image(
      painter = painterResource(id = R.drawable.ic_clear_input),
      contentDescription = null,
      modifier = Modifier.clickable(onClick = remember(textState) {{ textState.value = "" }}),
    )
  }
}
