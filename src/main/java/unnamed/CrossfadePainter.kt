package unnamed

import android.os.SystemClock
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.times

/** A [Painter] which fades [initialPainter] to [targetPainter] over [durationMillis]. */
internal class CrossfadePainter(
    private var initialPainter: Painter?,
    private val targetPainter: Painter?,
    private val contentScale: ContentScale,
    private val durationMillis: Int,
    private val fadeIn: Boolean,
    private val preferExactIntrinsicSize: Boolean
) : Painter() {

    private var finished = false
    private var startTime = -1L

    // Used as a trigger for invalidation
    private var frameCount by mutableStateOf(0)

    private var alpha by mutableStateOf(1f)
    private var colorFilter by mutableStateOf<ColorFilter?>(null)

    /**
     * Returning true tells Painter that alpha is handled here, so it is folded into each child's
     * draw instead of a separate layer.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    // If both of our painters have an intrinsic size, use the larger of each dimension. If one of our
    // painters does not have an intrinsic size, use the other painter's intrinsic size, if that painter is
    // known and [preferExactIntrinsicSize] is true. Else, assume an unknown intrinsic size.
    override val intrinsicSize: Size
        get() = run {
            // A missing painter counts as Size.Zero, which is specified, so it never makes the
            // combined size unknown.
            val initialSize = initialPainter?.intrinsicSize ?: Size.Zero
            val targetSize = targetPainter?.intrinsicSize ?: Size.Zero
            when {
                initialSize != Size.Unspecified && targetSize != Size.Unspecified -> {
                    val width = maxOf(initialSize.width, targetSize.width)
                    val height = maxOf(initialSize.height, targetSize.height)
                    Size(width, height)
                }

                preferExactIntrinsicSize -> when {
                    initialSize != Size.Unspecified -> initialSize
                    targetSize != Size.Unspecified -> targetSize
                    else -> Size.Unspecified
                }

                else -> Size.Unspecified
            }
        }

    private fun DrawScope.drawPainter(painter: Painter?, alpha: Float) {
        // Short circuit if we're invisible
        if (painter == null || alpha <= 0f) return

        // If we're drawing an unknown intrinsic size, stretch to the container size.
        val dstSize = size
        val srcSize = painter.intrinsicSize
        // Unknown or empty sizes skip scaling; the painter is then drawn at the full destination
        // size.
        val shouldScale = srcSize != Size.Unspecified &&
            !srcSize.isEmpty() &&
            dstSize != Size.Unspecified &&
            !dstSize.isEmpty()
        val scaledSize = if (shouldScale) {
            val scale = contentScale.computeScaleFactor(srcSize, dstSize)
            srcSize * scale
        } else {
            dstSize
        }

        // Use the scaled size to calculate the translation offsets
        val colorFilter = colorFilter
        if (dstSize != Size.Unspecified && !dstSize.isEmpty()) {
            // Centers the scaled content, e.g. dst 100 wide and scaled 60 gives dx = 20 on each
            // side.
            val dx = (dstSize.width - scaledSize.width) / 2f
            val dy = (dstSize.height - scaledSize.height) / 2f
            inset(dx, dy, dx, dy) {
                painter.run { draw(scaledSize, alpha, colorFilter) }
            }
        } else {
            // Fast-path: don't apply the scale factor because our draw size is unknown.
            painter.run { draw(scaledSize, alpha, colorFilter) }
        }
    }

    override fun DrawScope.onDraw() {
        if (finished) {
            drawPainter(targetPainter, alpha)
            return
        }

        // Calculate the animation's progress
        val uptimeMillis = SystemClock.uptimeMillis()
        // The clock starts at the first draw, not at construction, so time spent before drawing
        // does not shorten the fade.
        if (startTime == -1L) {
            startTime = uptimeMillis
        }
        // E.g. 150 ms elapsed with durationMillis 300 gives 0.5.
        val progress = (uptimeMillis - startTime).toFloat() / durationMillis.toFloat()
        val normalized = progress.coerceIn(0f, 1f)

        // Draw the animation
        val targetAlpha = alpha * normalized
        // With fadeIn the two alphas sum to alpha (0.25 target leaves 0.75 initial); without it
        // the initial painter stays fully drawn underneath.
        val initialAlpha = if (fadeIn) alpha - targetAlpha else alpha
        // Uses raw progress, so the frame that crosses 1 still draws at normalized 1.
        finished = progress >= 1f
        drawPainter(initialPainter, initialAlpha)
        drawPainter(targetPainter, targetAlpha)

        // Clean up state or invalidate the next frame.
        if (finished) {
            // After the fade only the target is drawn, so the initial painter is no longer needed.
            initialPainter = null
        } else {
            // frameCount is state read during draw, so writing it schedules another frame.
            frameCount++
        }
    }
}
