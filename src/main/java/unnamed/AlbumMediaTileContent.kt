/*
 * Draws one square media tile whose look depends on whether, and in what order, the item is
 * selected. The invoke operator first lays a cropped, rounded thumbnail of media.uri across the
 * whole tile. It then stacks one of two overlays on top: a hollow check box in the top-end corner
 * when selectedIndex is negative, or a dimmed, outlined layer with a numbered badge when it is
 * zero or more. The tile only reflects the selectedIndex it was built with and never changes it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.size.Size as pixelSize
import unnamed.JekyllPalette as Palette

/**
 * selectedIndex is 0-based, and any negative value means not selected, so -1 and -5 render the
 * same way.
 */
class AlbumMediaTileContent(
    val media: AlbumMedia,
    val selectedIndex: Int,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Box(Modifier.fillMaxSize()) {
            val density = LocalDensity.current
            val tileSize = 128.dp
            // The thumbnail is requested in pixels from the 128.dp tile edge. toPx returns a Float
            // and toInt truncates it, so both sides are 336 at density 2.625 and 192 at density
            // 1.5.
            val thumbnailSize = pixelSize(
                with(density) { tileSize.toPx() }.toInt(),
                with(density) { tileSize.toPx() }.toInt(),
            )
            val cornerRadius = 10.dp
            // The clip uses the same cornerRadius as the selected overlay below, so the dim layer
            // and its border line up with the image's rounded corners.
            MediaThumbnail(
                media.uri,
                thumbnailSize,
                Modifier.fillMaxSize().clip(RoundedCornerShape(cornerRadius)),
                ContentScale.Crop,
            )
            // Unselected: small empty check box in the top end corner
            if (selectedIndex < 0) {
                val inset = 5.dp
                // Padding inside the aligned box moves the check box 5.dp in from both the top and
                // end edges of the tile.
                Box(Modifier.align(Alignment.TopEnd).padding(top = inset, end = inset)) {
                    val boxCorner = 4.dp
                    Box(
                        Modifier
                            .size(14.dp)
                            .background(Color(0x33000000), RoundedCornerShape(boxCorner))
                            .border(1.dp, Color.White, RoundedCornerShape(boxCorner))
                    )
                }
            }
            // Selected: dimmed, outlined tile with its 1-based selection number
            if (selectedIndex >= 0) {
                // This overlay is a later child of the outer Box, so it draws over the thumbnail.
                // Translucent black dims the image, and a 2.dp border in the palette's primary
                // colour outlines it.
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color(0x7F000000), RoundedCornerShape(cornerRadius))
                        .border(2.dp, Palette.current.primary, RoundedCornerShape(cornerRadius))
                ) {
                    val badgeSize = 24.dp
                    // Only the top-end and bottom-start corners are rounded. The outer corner
                    // therefore follows the tile's rounded corner, while the inner corners stay
                    // square.
                    Box(
                        Modifier
                            .align(Alignment.TopEnd)
                            .width(badgeSize)
                            .height(badgeSize)
                            .background(
                                Palette.current.primary,
                                RoundedCornerShape(topEnd = cornerRadius, bottomStart = cornerRadius),
                            )
                    ) {
                        // The number shown is selectedIndex + 1, so index 0 reads "1" and index 9
                        // reads "10". Two-digit numbers use the same 24.dp square.
                        Text(
                            text = (selectedIndex + 1).toString(),
                            modifier = Modifier.align(Alignment.Center),
                            style = TextStyle(
                                color = Palette.current.onPrimary,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W700,
                                lineHeight = 12.sp,
                            ),
                        )
                    }
                }
            }
        }
    }
}
