/*
 * Draws a crop editor over an image: the image is loaded through Coil with a RotateTransformation
 * built from zoom.value and fills a slot inset by contentPadding, 7 dp and handleSize. Once
 * cropSize holds a nonzero size, a box of that size plus one handle diameter per axis is centred
 * over the image. The box outlines the four corner states and places eight round handles, four on
 * the corners and four on the edge midpoints. Each handle gets a drag handler built from the same
 * shared MutableStates, and because those states are read during composition, any change to them
 * moves the outline and handles. ImageSizeScaler and ImageSizeScaler2 share selectedEdge,
 * dragState and cropSize with the image, and while cropSize stays DpSize.Zero no crop box is
 * shown.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import coil.request.ImageRequest.Builder
import unnamed.HorizontalDragSuspendLambda as LeftEdgeDragHandler
import unnamed.RotateTransformation

/**
 * Holds the state the overlay shares with its drag handlers, since the same MutableState holders
 * are read here and passed to every handler. The conversion below shows how the corners are
 * measured. topLeft is measured from the box's left and top edges. topRight x and bottomRight x
 * are measured in from the right edge. bottomLeft y and bottomRight y are measured up from the
 * bottom edge. origin is subtracted from every handle's padding.
 */
class ImageCropOverlay(
    val contentPadding: PaddingValues,
    val handleSize: Dp,
    val cropSize: MutableState<DpSize>,
    val palette: ImageItem,
    val zoom: State<Float>,
    val density: Density,
    val selectedEdge: MutableState<DpSize>,
    val dragState: MutableState<DpSize>,
    val topLeft: MutableState<DpOffset>,
    val topRight: MutableState<DpOffset>,
    val bottomLeft: MutableState<DpOffset>,
    val bottomRight: MutableState<DpOffset>,
    val origin: DpOffset,
) {
    @Composable
    operator fun invoke() {
        // The two paddings stack, contentPadding and then a fixed 7 dp, so the image slot and the
        // crop box are both laid out inside this inset.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(contentPadding)
                    .padding(7.dp),
        ) {
            // The extra handleSize inset on each side matches the one-handleSize margin that the
            // crop box below adds around cropSize.
            Box(
                modifier =
                    Modifier.padding(handleSize),
            ) {
                val context = LocalContext.current
                // zoom.value is read during composition, so a zoom change recomposes this scope
                // and builds a new request with the new RotateTransformation.
                val imageRequest =
                    Builder(context)
                        .apply {
                            data(palette.source)
                            transformations(RotateTransformation(zoom.value))
                        }.build()

                // Remembered against the state holders and density rather than their current
                // values, so one instance is reused across recompositions and onSizeChanged hands
                // it each new pixel IntSize after layout.
                val onSizeChangedBlock =
                    remember(density, selectedEdge, dragState, cropSize) {
                        ImageSizeScaler(
                            density,
                            selectedEdge,
                            dragState,
                            cropSize,
                        )
                    }
                // This builds a second object from the same four inputs, with dragState ahead of
                // selectedEdge, and passes it to ImageCropOverlayContent instead of to a layout
                // callback.
                val imageStateHandler =
                    remember(density, dragState, selectedEdge, cropSize) {
                        ImageSizeScaler2(
                            density,
                            dragState,
                            selectedEdge,
                            cropSize,
                        )
                    }
                // onSizeChanged reports only when the measured size actually changes, not on every
                // recomposition, so the scaler is not re-run just because zoom changed.
                ImageCropOverlayContent(
                    imageRequest,
                    Modifier
                        .fillMaxSize()
                        .onSizeChanged { onSizeChangedBlock(it) },
                    imageStateHandler,
                    Alignment.Center,
                    ContentScale.Fit,
                )
            }

            // No outline or handles are composed until something stores a nonzero cropSize; a size
            // with only one zero dimension still passes this check.
            if (cropSize.value != DpSize.Zero) {
                val padding = cropSize.value
                val doubledHandle = DpSize(handleSize, handleSize) * 2
                val width = padding.width
                // Each axis is cropSize plus one handle diameter (2 × handleSize); for example, a
                // 200×150 dp crop with handleSize 10 dp gives a 220×170 dp box.
                val sizeResult = doubledHandle.width + width
                val height = padding.height
                val heightResult = doubledHandle.height + height

                // Centred in the outer padded area, so when cropSize equals the image slot, this
                // box, being handleSize larger on every side, reaches the slot's outer edge.
                Box(
                    modifier =
                        Modifier
                            .size(DpSize(sizeResult, heightResult))
                            .align(Alignment.Center),
                ) {
                    // boxSize repeats the size calculation inside the box scope, so the corner
                    // conversion below uses this box's own width and height.
                    val innerCrop = cropSize.value
                    val innerDoubledHandle = DpSize(handleSize, handleSize) * 2
                    val boxSize =
                        DpSize(
                            innerDoubledHandle.width + innerCrop.width,
                            innerDoubledHandle.height + innerCrop.height,
                        )

                    // The right and bottom corners are stored as distances from the far edges;
                    // convert them to positions measured from the top-left of the box.
                    val topLeftOffset = topLeft.value
                    val topRightValue = topRight.value
                    // With a 220×170 dp box, a topRight value of (10, 10) becomes (210, 10), and a
                    // bottomLeft value of (10, 10) becomes (10, 160).
                    val topRightOffset = topRightValue.copy(x = boxSize.width - topRightValue.x)
                    val bottomLeftValue = bottomLeft.value
                    val bottomLeftOffset = bottomLeftValue.copy(y = boxSize.height - bottomLeftValue.y)
                    val bottomRightValue = bottomRight.value
                    // A bottomRight value of (10, 10) converts in both axes to (210, 160), giving
                    // four points all measured from the box's top-left.
                    val bottomRightOffset =
                        bottomRightValue.copy(
                            x = boxSize.width - bottomRightValue.x,
                            y = boxSize.height - bottomRightValue.y,
                        )

                    // Four lines joined end to end, from top-left to bottom-left to bottom-right
                    // to top-right and back, close the outline in the primary colour. Their
                    // endpoints are the converted offsets, so unlike the handles they are not
                    // shifted by origin.
                    Box(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .drawEdgeLine(
                                    JekyllPalette.current.primary,
                                    topLeftOffset,
                                    bottomLeftOffset,
                                    2.dp,
                                    PathEffect.dashPathEffect(floatArrayOf(0f, 0f), 0f),
                                ).drawEdgeLine(
                                    JekyllPalette.current.primary,
                                    bottomLeftOffset,
                                    bottomRightOffset,
                                    2.dp,
                                    PathEffect.dashPathEffect(floatArrayOf(0f, 0f), 0f),
                                ).drawEdgeLine(
                                    JekyllPalette.current.primary,
                                    bottomRightOffset,
                                    topRightOffset,
                                    2.dp,
                                    PathEffect.dashPathEffect(floatArrayOf(0f, 0f), 0f),
                                ).drawEdgeLine(
                                    JekyllPalette.current.primary,
                                    topRightOffset,
                                    topLeftOffset,
                                    2.dp,
                                    PathEffect.dashPathEffect(floatArrayOf(0f, 0f), 0f),
                                ),
                    )

                    // Corner handles
                    val topLeftHandle = topLeft.value
                    // Each corner handle's padding is its stored distance minus origin, applied
                    // from the box corner it is aligned to. Padding rejects negative Dp, so each
                    // stored coordinate must be at least the matching origin coordinate.
                    val topLeftPadding =
                        DpOffset(topLeftHandle.x - origin.x, topLeftHandle.y - origin.y)
                    val topLeftModifier =
                        Modifier
                            .align(Alignment.TopStart)
                            .padding(PaddingValues(start = topLeftPadding.x, top = topLeftPadding.y))
                            .size(handleSize * 2)
                            .border(2.dp, JekyllPalette.current.primary, CircleShape)
                            .background(Color.White, CircleShape)
                    // Remembered against the state holders, so the same handler survives
                    // recompositions. It receives its own corner first, then cropSize, the other
                    // three corners and density.
                    val topLeftDrag =
                        remember(topLeft, density, handleSize, cropSize, topRight, bottomRight, bottomLeft) {
                            TopLeftDragHandler(
                                handleSize,
                                topLeft,
                                cropSize,
                                topRight,
                                bottomRight,
                                bottomLeft,
                                density,
                                null,
                            )
                        }
                    // pointerInput keyed on Unit keeps one gesture coroutine running for the life
                    // of this Box, rather than restarting it on every recomposition.
                    Box(modifier = topLeftModifier.pointerInput(Unit, topLeftDrag))

                    val topRightHandle = topRight.value
                    val topRightPadding =
                        DpOffset(topRightHandle.x - origin.x, topRightHandle.y - origin.y)
                    // TopEnd alignment lets the x distance, already measured from the right edge,
                    // go straight into end padding.
                    val topRightModifier =
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(PaddingValues(top = topRightPadding.y, end = topRightPadding.x))
                            .size(handleSize * 2)
                            .border(2.dp, JekyllPalette.current.primary, CircleShape)
                            .background(Color.White, CircleShape)
                    // The argument layout matches the top-left handler, with topRight first and
                    // the remaining corners in the order topLeft, bottomLeft, bottomRight.
                    val topRightDrag =
                        remember(topRight, density, handleSize, cropSize, topLeft, bottomLeft, bottomRight) {
                            TopRightDragHandler(
                                handleSize,
                                topRight,
                                cropSize,
                                topLeft,
                                bottomLeft,
                                bottomRight,
                                density,
                                null,
                            )
                        }
                    Box(modifier = topRightModifier.pointerInput(Unit, topRightDrag))

                    val bottomLeftHandle = bottomLeft.value
                    val bottomLeftPadding =
                        DpOffset(bottomLeftHandle.x - origin.x, bottomLeftHandle.y - origin.y)
                    // BottomStart alignment uses the y distance measured up from the bottom edge
                    // as bottom padding.
                    val bottomLeftModifier =
                        Modifier
                            .align(Alignment.BottomStart)
                            .padding(PaddingValues(start = bottomLeftPadding.x, bottom = bottomLeftPadding.y))
                            .size(handleSize * 2)
                            .border(2.dp, JekyllPalette.current.primary, CircleShape)
                            .background(Color.White, CircleShape)
                    val bottomLeftDrag =
                        remember(bottomLeft, density, handleSize, cropSize, topRight, bottomRight, topLeft) {
                            BottomLeftDragHandler(
                                handleSize,
                                bottomLeft,
                                cropSize,
                                topRight,
                                bottomRight,
                                topLeft,
                                density,
                                null,
                            )
                        }
                    Box(modifier = bottomLeftModifier.pointerInput(Unit, bottomLeftDrag))

                    val bottomRightHandle = bottomRight.value
                    val bottomRightPadding =
                        DpOffset(bottomRightHandle.x - origin.x, bottomRightHandle.y - origin.y)
                    // BottomEnd alignment lets both stored distances, measured in from the right
                    // and bottom edges, be used unchanged.
                    val bottomRightModifier =
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(PaddingValues(end = bottomRightPadding.x, bottom = bottomRightPadding.y))
                            .size(handleSize * 2)
                            .border(2.dp, JekyllPalette.current.primary, CircleShape)
                            .background(Color.White, CircleShape)
                    val bottomRightDrag =
                        remember(bottomRight, density, handleSize, cropSize, topLeft, bottomLeft, topRight) {
                            BottomRightDragHandler(
                                handleSize,
                                bottomRight,
                                cropSize,
                                topLeft,
                                bottomLeft,
                                topRight,
                                density,
                                null,
                            )
                        }
                    Box(modifier = bottomRightModifier.pointerInput(Unit, bottomRightDrag))

                    // Edge handles sit halfway between their two adjacent corners
                    val topEdgeSum =
                        DpOffset(
                            topRightOffset.x + topLeftOffset.x,
                            topRightOffset.y + topLeftOffset.y,
                        )
                    // Edge handles are aligned TopStart and placed at the midpoint of the two
                    // converted corners, minus origin. For example, topLeftOffset (10, 10) and
                    // topRightOffset (210, 10) sum to (220, 20), giving padding (110 − origin.x,
                    // 10 − origin.y).
                    val topEdgeModifier =
                        Modifier
                            .align(Alignment.TopStart)
                            .padding(
                                PaddingValues(
                                    start = topEdgeSum.x / 2 - origin.x,
                                    top = topEdgeSum.y / 2 - origin.y,
                                ),
                            ).size(handleSize * 2)
                            .border(2.dp, JekyllPalette.current.primary, CircleShape)
                            .background(Color.White, CircleShape)
                    // Edge handlers take cropSize, then the two corners on the opposite edge, then
                    // the two corners the handle sits between, then density.
                    val topEdgeDrag =
                        remember(handleSize, cropSize, bottomLeft, bottomRight, density, topLeft, topRight) {
                            TopEdgeDragHandler(
                                handleSize,
                                cropSize,
                                bottomLeft,
                                bottomRight,
                                topLeft,
                                topRight,
                                density,
                                null,
                            )
                        }
                    // The handles are composed after the outline Box, so they draw above the lines
                    // and are hit-tested before it where they overlap.
                    Box(modifier = topEdgeModifier.pointerInput(Unit, topEdgeDrag))

                    val bottomEdgeSum =
                        DpOffset(
                            bottomRightOffset.x + bottomLeftOffset.x,
                            bottomRightOffset.y + bottomLeftOffset.y,
                        )
                    // This handle sits on the bottom edge but still uses TopStart with top
                    // padding, because bottomLeftOffset and bottomRightOffset were already
                    // converted to distances from the top.
                    val bottomEdgeModifier =
                        Modifier
                            .align(Alignment.TopStart)
                            .padding(
                                PaddingValues(
                                    start = bottomEdgeSum.x / 2 - origin.x,
                                    top = bottomEdgeSum.y / 2 - origin.y,
                                ),
                            ).size(handleSize * 2)
                            .border(2.dp, JekyllPalette.current.primary, CircleShape)
                            .background(Color.White, CircleShape)
                    // The argument order mirrors the top edge: topLeft and topRight come first as
                    // the opposite edge, then bottomLeft and bottomRight.
                    val bottomEdgeDrag =
                        remember(handleSize, cropSize, topLeft, topRight, density, bottomLeft, bottomRight) {
                            BottomEdgeDragHandler(
                                handleSize,
                                cropSize,
                                topLeft,
                                topRight,
                                bottomLeft,
                                bottomRight,
                                density,
                                null,
                            )
                        }
                    Box(modifier = bottomEdgeModifier.pointerInput(Unit, bottomEdgeDrag))

                    val leftEdgeSum =
                        DpOffset(
                            bottomLeftOffset.x + topLeftOffset.x,
                            bottomLeftOffset.y + topLeftOffset.y,
                        )
                    // The midpoint of the two left corners, for example (10, 10) and (10, 160),
                    // gives padding (10 − origin.x, 85 − origin.y).
                    val leftEdgeModifier =
                        Modifier
                            .align(Alignment.TopStart)
                            .padding(
                                PaddingValues(
                                    start = leftEdgeSum.x / 2 - origin.x,
                                    top = leftEdgeSum.y / 2 - origin.y,
                                ),
                            ).size(handleSize * 2)
                            .border(2.dp, JekyllPalette.current.primary, CircleShape)
                            .background(Color.White, CircleShape)
                    val leftEdgeDrag =
                        remember(handleSize, cropSize, topRight, bottomRight, density, topLeft, bottomLeft) {
                            // It follows the same argument layout as the other edge handlers, with
                            // the right-side corners first and the left-side corners after them.
                            LeftEdgeDragHandler(
                                handleSize,
                                cropSize,
                                topRight,
                                bottomRight,
                                topLeft,
                                bottomLeft,
                                density,
                                null,
                            )
                        }
                    Box(modifier = leftEdgeModifier.pointerInput(Unit, leftEdgeDrag))

                    val rightEdgeSum =
                        DpOffset(
                            bottomRightOffset.x + topRightOffset.x,
                            bottomRightOffset.y + topRightOffset.y,
                        )
                    // This uses the converted right-side x values, so with a 220 dp box and both
                    // right corners stored at x = 10, the start padding is 210 − origin.x.
                    val rightEdgeModifier =
                        Modifier
                            .align(Alignment.TopStart)
                            .padding(
                                PaddingValues(
                                    start = rightEdgeSum.x / 2 - origin.x,
                                    top = rightEdgeSum.y / 2 - origin.y,
                                ),
                            ).size(handleSize * 2)
                            .border(2.dp, JekyllPalette.current.primary, CircleShape)
                            .background(Color.White, CircleShape)
                    val rightEdgeDrag =
                        remember(handleSize, cropSize, topLeft, bottomLeft, density, topRight, bottomRight) {
                            RightEdgeDragHandler(
                                handleSize,
                                cropSize,
                                topLeft,
                                bottomLeft,
                                topRight,
                                bottomRight,
                                density,
                                null,
                            )
                        }
                    // This is the last of the eight handles; like the others, it reads its
                    // position from the converted offsets computed once per recomposition above.
                    Box(modifier = rightEdgeModifier.pointerInput(Unit, rightEdgeDrag))
                }
            }
        }
    }
}
