/*
 * Builds a cached draw block, of the CacheDrawScope-to-DrawResult shape that drawWithCache takes,
 * which draws one line behind the content. A null start falls back to the bottom-left corner and a
 * null end to the bottom-right, so the default is a full-width underline along the bottom edge.
 */
package unnamed

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

class DividerLineDrawer(
    private val lineColor: Color,
    private val startOffset: DpOffset?,
    private val endOffset: DpOffset?,
    private val strokeWidth: Dp,
    private val pathEffect: PathEffect?
) : Function1<CacheDrawScope, DrawResult> {
    /**
     * The onDrawBehind block runs at draw time, so the fallback corners use the current draw size.
     */
    override fun invoke(s: CacheDrawScope) = s.onDrawBehind {
        // Dp offsets are converted with the draw scope's density; for example, DpOffset(8.dp,
        // 4.dp) at density 2 becomes Offset(16f, 8f).
        val startOffset = with(this) {
            if (startOffset == null) Offset(
                x = 0f,
                y = this.size.height
            ) else Offset(
                x = startOffset.x.toPx(),
                y = startOffset.y.toPx()
            )
        }
        val endOffset = with(this) {
            if (endOffset == null) Offset(
                x = this.size.width,
                y = this.size.height
            ) else Offset(
                x = endOffset.x.toPx(),
                y = endOffset.y.toPx()
            )
        }

        // strokeWidth is likewise converted to pixels at the current density.
        drawLine(
            color = lineColor,
            start = startOffset,
            end = endOffset,
            strokeWidth = strokeWidth.toPx(),
            pathEffect = pathEffect
        )
    }
}
