/*
 * Shows a clickable clear icon only while the text state is non-empty; tapping it sets the state
 * to an empty string, so the icon disappears on the next recomposition.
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

@Composable
private fun ClearInputIconContent(textState: MutableState<String>) {
  if (textState.value.length > 0) {
    Image(
      painter = painterResource(R.drawable.ic_clear_input),
      contentDescription = null,
      modifier = Modifier.clickable(onClick = remember(textState) { { textState.value = "" } })
    )
  }
}
