/*
 * Lays out one export button between two 15 dp spacers in a row, and weight(1f) gives the button
 * all width the spacers leave. Its click handler is an ExportClickAction built from the scope,
 * states, navigation controller, uri and data the caller passes in, so the caller owns every state
 * the action is given.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import java.io.File

@Composable
fun RowScope.BottomBarButtonRow(
  scope: CoroutineScope,
  fileState: MutableState<File>,
  context: Context,
  loadingState: MutableState<Boolean>,
  navController: NavController,
  uri: Uri,
  dataState: State<CharSequence?>,
) {
  // The spacers on both sides keep the button 15 dp from the row's edges.
  Spacer(Modifier.width(15.dp))

  val onExportClick =
    ExportClickAction(scope, fileState, context, loadingState, navController, uri, dataState, 1)
  // Zero content padding lets the label use the whole fixed 44 dp height, and the palette colours
  // are read from the composition local on each recomposition.
  TextButton(
    onClick = onExportClick,
    modifier = Modifier.height(44.dp).weight(1f),
    shape = RoundedCornerShape(10.dp),
    colors =
      ButtonDefaults.textButtonColors(
        backgroundColor = LocalPalette.current.accent,
        contentColor = LocalPalette.current.onAccent,
      ),
    contentPadding = PaddingValues(0.dp),
    content = ButtonContent.label,
  )

  Spacer(Modifier.width(15.dp))
}
