package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * The bitmap is drawn at the top-left origin in place of the content, and a null bitmap draws
 * nothing.
 */
class BitmapDrawModifier(private val bitmap: Bitmap?): DrawModifier {
    /**
     * Draws only the bitmap, if any; the original content is not drawn.
     */
    override fun ContentDrawScope.draw() {
        bitmap?.apply {
            drawImage(this.asImageBitmap())
        }
    }
}
