/*
 * A draw callback that fills the whole draw area with the given color at the given alpha.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class BackgroundDrawer(
    private val color: Color,
    private val alpha: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRect(color = color.copy(alpha = alpha))
    }
}
