/*
 * Draws a thumbnail of the first file in a shared observable file list inside a caller's row. The
 * image fills the available space, is clipped to small rounded corners and is cropped to fill.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import java.io.File
import coil.size.Size as pixelSize
import unnamed.MediaThumbnail

class CameraPickerThumbnail(
    private val files: SnapshotStateList<File>
) {
    @Composable
    fun invoke(scope: RowScope) {
        with(scope) {
            val density = LocalDensity.current
            // The requested image size is 128 dp turned into whole pixels for the current screen
            // density. For example, density 2.0 gives 256 by 256, and toInt drops any fraction.
            val quality = pixelSize(
                with(density) { 128.dp.toPx().toInt() },
                with(density) { 128.dp.toPx().toInt() }
            )
            MediaThumbnail(
                model = files.first().path,
                quality = quality,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(4.dp)),
                contentScale = ContentScale.Crop
            )
        }
    }
}
