/*
 * Draws a drag handle as a full-width Spacer whose drawing is handed to a DragHandleDraw built
 * from height, radius and color.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun DragHandle(
    modifier: Modifier = Modifier,
    color: Color = Color.Gray.copy(alpha = 0.3f),
    width: Dp = 24.dp,
    height: Dp = 32.dp,
    radius: Dp = 4.dp
) {
    // Keyed on those three values, so the draw object is rebuilt only when one of them changes.
    val style = remember(height, radius, color) { DragHandleDraw(height, radius, 0, color) }
    Spacer(modifier = modifier.drawBehind(style).fillMaxWidth().height(width))
}
