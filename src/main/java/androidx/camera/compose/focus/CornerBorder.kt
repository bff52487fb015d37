package androidx.camera.compose.focus

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import kotlin.math.min

/**
 * The four corners of a [width] x [height] square, each drawn as two lines [cornerBorderSize] long
 * (a quarter of the shorter side when unspecified); the middle of each side stays open.
 */
fun DrawScope.drawCornerBorder(color: Brush, width: Float, height: Float, borderLineWidth: Dp, cornerBorderSize: Dp) {
    val stroke = borderLineWidth.toPx()
    val corner = if (cornerBorderSize == Dp.Unspecified) min(width, height) / 4 else cornerBorderSize.toPx()
    for ((x, dx) in listOf(0f to 1f, width to -1f)) {
        for ((y, dy) in listOf(0f to 1f, height to -1f)) {
            drawLine(color, Offset(x, y), Offset(x + dx * corner, y), stroke)
            drawLine(color, Offset(x, y), Offset(x, y + dy * corner), stroke)
        }
    }
}
