/*
 * Produces a file holding an image turned by its stored rotation angle. When the angle is a whole
 * multiple of 360, the source file is returned unchanged. Otherwise Coil decodes the file at
 * original size through a rotate transformation, and the bitmap is written into outputDir under a
 * name built from requestId and index.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import coil.request.SuccessResult
import coil.size.Size
import unnamed.ImageItem as RotatedFile

class BitmapFileSaver(
    private val sourceImage: RotatedFile,
    private val context: Context,
    private val outputDir: File,
    private val requestId: UUID,
    private val index: Int
) {
    suspend fun save(): File {
        // Example: 450f % 360 gives 90f, so the image is rotated; -360f % 360 gives -0f, which
        // equals 0f, so the source file is returned.
        if (sourceImage.rotation % 360 != 0f) {
            val imgLoader = Coil.imageLoader(context)
            val req = ImageRequestBuilder(context).apply {
                data(sourceImage.file)
                size(Size.ORIGINAL)
                transformations(RotateTransformation(sourceImage.rotation))
                // This requests a software bitmap that is recycled below, and the disk cache is
                // off, so the rotated decode is not stored.
                allowHardware(false)
                diskCachePolicy(CachePolicy.DISABLED)
            }.build()

            val result = imgLoader.execute(req)

            // If the load does not succeed, or the drawable is not a BitmapDrawable, these casts
            // throw a ClassCastException.
            val drawable: Drawable = (result as SuccessResult).drawable
            val bitmap: Bitmap = (drawable as BitmapDrawable).bitmap

            // Alpha chooses both the extension and the format: index 2 with alpha gives
            // "<requestId>_2.png", and without alpha "<requestId>_2.jpg".
            val outputName = "${requestId}_$index.${if (bitmap.hasAlpha()) "png" else "jpg"}"
            val outputFile = File(outputDir, outputName)
            BufferedOutputStream(FileOutputStream(outputFile)).use { out ->
                bitmap.compress(
                    if (bitmap.hasAlpha()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
                    100,
                    out
                )
                out.flush()
            }
            // This frees the pixel memory once the file is written, so the bitmap must not be used
            // after this point.
            bitmap.recycle()
            return outputFile
        } else {
            return sourceImage.file
        }
    }
}
