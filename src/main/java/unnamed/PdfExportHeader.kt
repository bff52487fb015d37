/*
 * Draws a header row with the current file's name on the left and an icon button pinned to the
 * right edge. The name is grey, kept to one line and cut with an ellipsis. Its box reserves 56dp
 * on the right so the text does not run under the button. Pressing the button sets outputState to
 * true. The header reads fileState.value during composition, so it redraws whenever a new file is
 * assigned.
 */
package unnamed

import androidx.compose.material.IconButton

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.io.File

@Composable
fun PdfExportHeader(
    outputState: MutableState<Boolean>,
    fileState: MutableState<File>
) {
    Box(contentAlignment = Alignment.CenterStart) {
        Box(modifier = Modifier.padding(end = 56.dp)) {
            val fileName = fileState.value.name
            val textStyle = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 24.27.sp
            )
            Text(
                text = fileName,
                color = Color(0xFFABABAB),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle
            )
        }
        // Keyed on outputState, so the same click lambda is kept across recompositions until a
        // different state object is passed in.
        val onClick = remember(outputState) { { outputState.value = true } }
        IconButton(
            onClick = onClick,
            modifier = Modifier.align(Alignment.CenterEnd),
            content = ExportHeaderSlots.trailingContent
        )
    }
}
