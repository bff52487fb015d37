/*
 * Crops an editor image to a user-chosen quadrilateral and saves the result to a file. It loads
 * the source through Coil at its original size as a software bitmap, maps the four corner-handle
 * offsets onto bitmap pixels and passes them to rectify. The output goes to an "album" folder
 * under the first external cache directory, or under the temporary directory, with a random UUID
 * name. Both bitmaps are recycled after the write.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import coil.request.SuccessResult as ImageLoadSuccess
import coil.size.Size as ImageSize
import unnamed.ImageItem as EditorImage
import unnamed.RotateTransformation

suspend fun saveCroppedImage(context: Context , image: EditorImage, scale: State<Float>, topLeftOffset: MutableState<DpOffset>, initialOffset: DpOffset, topRightOffset: MutableState<DpOffset>, bottomLeftOffset: MutableState<DpOffset>, bottomRightOffset: MutableState<DpOffset>, density: Density, editorSize: MutableState<DpSize>, ): Result<File >
{
    // Any exception, including a failed cast when the load is not a success with a BitmapDrawable,
    // is returned as a failed Result instead of being thrown.
    return runCatching{
        val imageLoader = Coil.imageLoader( context )
        val imageRequest = ImageRequestBuilder( context ).let{
            it.data( image.source )
            // load at the original size, dropping any previously resolved values
            it.size( ImageSize.ORIGINAL )
            // The rotation transformation is built from scale.value as given.
            it.transformations( RotateTransformation( scale.value ) )
            // Hardware bitmaps are turned off so that the decoded pixels can be read by rectify
            // and compress.
            it.allowHardware( false )
            // Skips the memory cache, so each call decodes a fresh bitmap that this function is
            // then free to recycle.
            it.memoryCachePolicy( CachePolicy.DISABLED )
            it.build()
        }
        val result = imageLoader.execute( imageRequest )
        val sourceBitmap: Bitmap = ( result as ImageLoadSuccess ).drawable.let { it as BitmapDrawable }.bitmap
        val editorSize1 = editorSize.value
        // Subtracting initialOffset measures each handle from the same origin as editorSize.
        val offset1 = topLeftOffset.value.let { DpOffset( x = it.x - initialOffset.x , y = it.y - initialOffset.y ) }
        val offset2 = topRightOffset.value.let { DpOffset( x = it.x - initialOffset.x , y = it.y - initialOffset.y ) }
        val offset3 = bottomLeftOffset.value.let { DpOffset( x = it.x - initialOffset.x , y = it.y - initialOffset.y ) }
        val offset4 = bottomRightOffset.value.let { DpOffset( x = it.x - initialOffset.x , y = it.y - initialOffset.y ) }
        // map each corner handle's position in the editor onto a pixel of the source bitmap
        val point1 = PointF( ( ( sourceBitmap.width - 1f ) * ( offset1.x / editorSize1.width ) ).coerceIn( 0f , sourceBitmap.width - 1f , ) , ( ( sourceBitmap.height - 1f ) * ( offset1.y / editorSize1.height ) ).coerceIn( 0f , sourceBitmap.height - 1f , ) )
        // Right-hand handles use one minus the fraction. In a 200dp-wide editor with a 1001px
        // bitmap, an x offset of 50dp gives 1000 × (1 − 0.25) = 750. The left-side formula would
        // give 250 for the same offset.
        val point2 = PointF( ( ( sourceBitmap.width - 1f ) * ( 1f - ( offset2.x / editorSize1.width ) ) ).coerceIn( 0f , sourceBitmap.width - 1f , ) , ( ( sourceBitmap.height - 1f ) * ( offset2.y / editorSize1.height ) ).coerceIn( 0f , sourceBitmap.height - 1f , ) )
        // Bottom handles mirror y in the same way. Every coordinate is clamped to the range 0 to
        // size − 1.
        val point3 = PointF( ( ( sourceBitmap.width - 1f ) * ( offset3.x / editorSize1.width ) ).coerceIn( 0f , sourceBitmap.width - 1f , ) , ( ( sourceBitmap.height - 1f ) * ( 1f - ( offset3.y / editorSize1.height ) ) ).coerceIn( 0f , sourceBitmap.height - 1f , ) )
        val point4 = PointF( ( ( sourceBitmap.width - 1f ) * ( 1f - ( offset4.x / editorSize1.width ) ) ).coerceIn( 0f , sourceBitmap.width - 1f , ) , ( ( sourceBitmap.height - 1f ) * ( 1f - ( offset4.y / editorSize1.height ) ) ).coerceIn( 0f , sourceBitmap.height - 1f , ) )
        val rectifiedBitmap: Bitmap = sourceBitmap.rectify( point1 , point2 , point3 , point4 , )
        val bitmapWidth = rectifiedBitmap.width
        val bitmapHeight = rectifiedBitmap.height
        val msg = run{
            val displaySize = with( density ) { editorSize1.toSize() }
            "displaySize: ${displaySize.width} - ${displaySize.height}"
        }.let { "rectify: $bitmapWidth - $bitmapHeight; $it" }
        // Logs the rectified pixel size next to the editor size converted to pixels with density.
        println( message = msg , )
        val albumDir = File( SharedUtils2.externalCacheDirectories.firstOrNull()?:SharedUtils2.temporaryDirectory , "album" , )
        if( !albumDir.exists() ){ albumDir.mkdirs() }
        // Bitmaps with an alpha channel are saved as PNG to keep transparency. All others are
        // saved as JPEG, matching compressFormat below.
        val ext = if( rectifiedBitmap.hasAlpha() ) "png" else "jpg"
        val sb1 = StringBuilder()
        val u1 = UUID.randomUUID()
        val fileName = sb1.append( u1 ).append( '.' ).append( ext ).toString()
        val file = File( albumDir , fileName , )
        val compressFormat = if( rectifiedBitmap.hasAlpha() ) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        FileOutputStream( file , ).buffered().use{
            // A quality of 100 means maximum JPEG quality. PNG is lossless and ignores this value.
            rectifiedBitmap.compress( compressFormat , 100 , it , )
            it.flush()
            it.close()
        }
        // Recycled only after the file is written. The returned File is the only output the caller
        // keeps.
        sourceBitmap.recycle()
        rectifiedBitmap.recycle()
        file
    }
}
