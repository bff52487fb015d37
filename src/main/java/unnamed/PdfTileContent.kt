/*
 * Builds the Compose content for one PDF page tile, laid out as a column with the page image on
 * top and the page number below. While composing, the content reads the tile's state, so the tile
 * redraws when that state changes. The state picks the top part: the rendered bitmap, or a centred
 * spinner in its place. The image and the spinner box share the same width, aspect ratio and
 * top-rounded clip, so the tile keeps its size when the render arrives.
 */
package unnamed

import coil.size.Size as pixelSize
import unnamed.BitmapPage as RenderedTile
import unnamed.Page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Content of a PDF page tile: the rendered page thumbnail, or a spinner while it is
 * not rendered yet, followed by the one-based page number.
 */
internal fun pdfTileContent(
    tileState: State<Page?>,
    index: Int,
): @Composable RowScope.() -> Unit = {
    Column {
        // At a density of 2.0, this gives a 256 by 256 pixel request, and toInt drops any
        // fractional pixel.
        val density = LocalDensity.current
        // Thumbnails are requested at 128dp converted to pixels in both directions.
        val thumbnailSize = pixelSize(
            with(density) { 128.dp.toPx() }.toInt(),
            with(density) { 128.dp.toPx() }.toInt(),
        )
        // Reading the value here makes this composition follow tileState, so a change from null to
        // a rendered page recomposes the tile.
        val state = tileState.value
        // Any other state, including null, falls through to the spinner branch.
        if (state is RenderedTile) {
            PageImage(
                state.bitmap,
                thumbnailSize,
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.8076923f)
                    .clip(RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp)),
                ContentScale.Crop,
            )
        } else {
            // The placeholder mirrors the image modifiers so the tile height does not jump when
            // the bitmap replaces it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.8076923f)
                    .clip(RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // This is a small 22dp spinner drawn in the palette's primary colour.
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = JekyllPalette.current.primary,
                    strokeWidth = 2.dp,
                )
            }
        }
        // A fixed 19dp row below the image holds the caption.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(19.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The index is zero-based, so index 0 is labelled "1".
            Text(
                text = (index + 1).toString(),
                style = TextStyle(
                    fontSize = 10.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 14.48.sp,
                ),
            )
        }
    }
}
