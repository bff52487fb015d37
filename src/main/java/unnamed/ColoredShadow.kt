package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

/** A shadow of the given colour behind the content, blurred by blurRadius and moved down by offsetY. */
fun Modifier.coloredShadow(color: Color, blurRadius: Dp, offsetY: Dp): Modifier = drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint().asFrameworkPaint()
        paint.color = android.graphics.Color.TRANSPARENT
        paint.setShadowLayer(blurRadius.toPx(), 0f, offsetY.toPx(), color.toArgb())
        canvas.nativeCanvas.drawRect(0f, 0f, size.width, size.height, paint)
    }
}
