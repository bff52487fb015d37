package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.compose.foundation.Image
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import coil.transform.Transformation
import com.weltaza.pdfscanner.R
import java.io.File

/** An image loaded by Coil at the given pixel size. */
@Composable
fun MediaThumbnail(model: Any?, quality: Size, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    val request = ImageRequest.Builder(LocalContext.current).data(model).size(quality).build()
    AsyncImage(request, null, modifier, contentScale = contentScale)
}

@Composable
fun AsyncImageContent(imageUrl: String, imageSize: IntSize, modifier: Modifier, contentScale: ContentScale) =
    MediaThumbnail(imageUrl, Size(imageSize.width, imageSize.height), modifier, contentScale)

@Composable
fun FileImage(file: File, modifier: Modifier, contentScale: ContentScale) =
    AsyncImage(file, null, modifier, contentScale = contentScale)

/** Turns a bitmap by [degrees] (clockwise); the loader caches each angle apart. */
class RotateTransformation(private val degrees: Float) : Transformation {
    override val cacheKey = "rotate-$degrees"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap =
        Bitmap.createBitmap(input, 0, 0, input.width, input.height, Matrix().apply { postRotate(degrees) }, true)
}

/** The chevron that leaves a screen. */
@Composable
fun NavBackButton(onClick: () -> Unit) = IconButton(onClick) {
    Image(painterResource(R.drawable.nav_ic_chevron_left), null, colorFilter = ColorFilter.tint(JekyllPalette.current.iconTint))
}
