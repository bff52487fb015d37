/*
 * Draws the image file at index as a full-width lazy-list item whose aspect ratio follows the
 * preview state's image size. It adds a shadow and a white backing, and Fit scaling keeps the
 * whole image visible.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import java.io.File

@Composable
fun LazyItemScope.ImagePreviewItem(
    index: Int,
    imageFiles: Array<File>,
    previewState: State<ImageToPDFPreviewState>
) {
    FileImage(
        imageFiles[index],
        modifier = Modifier.fillMaxWidth()
            .aspectRatio(previewState.value.imageSize.width * 1.0f / previewState.value.imageSize.height)
            .coloredShadow(Color(0x3F787878), 5.dp, 4.dp)
            .background(Color.White),
        contentScale = ContentScale.Fit
    )
}
