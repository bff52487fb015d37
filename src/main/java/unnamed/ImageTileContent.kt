/*
 * Draws one numbered thumbnail tile: the image file cropped into a frame taller than it is wide,
 * with rounded top corners, above a strip showing its one-based position.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.io.File

class ImageTileContent(
    private val index: Int,
    private val file: File
) {
    @Composable
    operator fun RowScope.invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            val density = LocalDensity.current
            // Decode the thumbnail at 128dp in pixels
            val imageSize = with(density) {
                // At density 2.0 this gives 256 by 256 px; toInt truncates any fractional pixel
                // value.
                IntSize(
                    width = 128.dp.toPx().toInt(),
                    height = 128.dp.toPx().toInt()
                )
            }
            val path = file.path

            // The file's path is passed as the image source together with the decode size above.
            AsyncImageContent(
                imageUrl = path,
                imageSize = imageSize,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(ratio = 0.8076923f)
                    .clip(
                        RoundedCornerShape(
                            topStart = 5.dp,
                            topEnd = 5.dp
                        )
                    ),
                contentScale = ContentScale.Crop
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(19.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = (index + 1).toString(),
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontWeight = FontWeight.W400,
                        lineHeight = 14.48.sp
                    )
                )
            }
        }
    }
}
