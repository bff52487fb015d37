/*
 * Turns an image result's drawable into a bitmap, passes that bitmap through each transformation
 * in list order at the requested size, and wraps the final bitmap in a new BitmapDrawable. The
 * sampling flag, data source and disk cache key are copied unchanged from the input result. Each
 * list entry is cast to RotateTransformation, so any other kind of transformation throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import coil.intercept.EngineInterceptor.ExecuteResult
import coil.request.ImageRequest
import coil.request.Options as TransformOptions
import coil.transform.Transformation as Transform
import coil.util.DrawableUtils.convertToBitmap
import coil.util.VALID_TRANSFORMATION_CONFIGS
import unnamed.RotateTransformation as RotateTransform

class RotateBitmapTransform(
    private val input: ExecuteResult,
    private val options: TransformOptions,
    private val transforms: List<Transform>,
    private val context: ImageRequest,
) {
    suspend fun transform(): ExecuteResult {
        val input = input.drawable

        // A bitmap in a config that can be transformed is used as it is; anything else is redrawn.
        var bitmap: Bitmap = run {
            if (input is BitmapDrawable) {
                val drawableBitmap: Bitmap = input.bitmap
                // A bitmap with no reported config is treated as ARGB_8888 for this check.
                val config = drawableBitmap.config ?: Bitmap.Config.ARGB_8888
                if (config in VALID_TRANSFORMATION_CONFIGS) {
                    return@run drawableBitmap
                }
            }
            // The redraw uses the request's config, size, scale and inexact-size setting.
            convertToBitmap(input, options.config, options.size, options.scale, options.allowInexactSize)
        }
        for (transform in transforms) {
            val props = options.size
            transform as RotateTransform
            bitmap = transform.transform(bitmap, props)
            // Cancellation is checked after each step, so a cancelled request stops between
            // transformations and does not run the rest.
            coroutineContext.ensureActive()
        }

        // Resources come from the request's context, so the drawable is tied to that context's
        // display metrics.
        val drawable = BitmapDrawable(this.context.context.resources, bitmap)
        return ExecuteResult(drawable, this.input.isSampled, this.input.dataSource, this.input.diskCacheKey)
    }
}
