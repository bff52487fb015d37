package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import kotlin.coroutines.Continuation
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

@Composable
fun ImageToPdfTopBar() {
    val navController = LocalNavController.current
    TopBar(title = { Text("裁剪图片") }, navigationIcon = { NavBackButton { navController.navigateUp() } })
}

/** The crop screen's bottom row: 重置 and 确定 (the RowScope bar of ImageToPdfBottomBar.kt). */
@Composable
fun ImageToPdfBottomBar(
    spacePair: DpOffset,
    context: Context,
    topLeftOffset: MutableState<DpOffset>,
    topRightOffset: MutableState<DpOffset>,
    bottomLeftOffset: MutableState<DpOffset>,
    bottomRightOffset: MutableState<DpOffset>,
    bottomLeftCor: MutableState<DpSize>,
    isProcessing: MutableState<Boolean>,
    imageUri: State<Float>,
    density: Density,
    navController: NavController,
    image: ImageItem,
    coroutineScope: CoroutineScope,
) = Row(Modifier.fillMaxWidth().navigationBarsPadding().padding(vertical = 10.dp)) {
    ImageToPdfBottomBar(
        topLeftOffset, spacePair, topRightOffset, bottomLeftOffset, bottomRightOffset, bottomLeftCor, coroutineScope,
        isProcessing, navController, context, image, imageUri, density,
    )
}

/** The picture with the crop frame over it (ImageCropOverlay). */
@Composable
fun ImageToPdfContent(
    spaceSize: Dp,
    bottomLeftCor: MutableState<DpSize>,
    image: ImageItem,
    imageUri: State<Float>,
    density: Density,
    topLeftCor: MutableState<DpSize>,
    topRightCor: MutableState<DpSize>,
    topLeftOffset: MutableState<DpOffset>,
    topRightOffset: MutableState<DpOffset>,
    bottomLeftOffset: MutableState<DpOffset>,
    bottomRightOffset: MutableState<DpOffset>,
    spacePair: DpOffset,
    contentPadding: PaddingValues = PaddingValues(),
) = ImageCropOverlay(
    contentPadding, spaceSize, bottomLeftCor, image, imageUri, density, topLeftCor, topRightCor,
    topLeftOffset, topRightOffset, bottomLeftOffset, bottomRightOffset, spacePair,
)()

/** 重置: the four corners back to the picture's corners. */
class ResetAction(
    private val topLeft: MutableState<DpOffset>,
    private val initial: DpOffset,
    private val topRight: MutableState<DpOffset>,
    private val bottomLeft: MutableState<DpOffset>,
    private val bottomRight: MutableState<DpOffset>,
) : () -> Unit {
    override fun invoke() {
        for (corner in listOf(topLeft, topRight, bottomLeft, bottomRight)) corner.value = initial
    }
}

object BottomBarContent {
    val leading: @Composable RowScope.() -> Unit = { Text("重置") }
    val trailing: @Composable RowScope.() -> Unit = { Text("确定") }
}

/** The picture, fitted; [onState] hears when it has loaded (its size then sets the frame's). */
@Composable
fun ImageCropOverlayContent(model: Any?, modifier: Modifier, onState: (AsyncImagePainter.State) -> Any?, alignment: Alignment, contentScale: ContentScale) =
    AsyncImage(model, null, modifier, onSuccess = { onState(it) }, alignment = alignment, contentScale = contentScale)

/** A line of the crop frame from [start] to [end] (offsets in the box). */
fun Modifier.drawEdgeLine(color: Color, start: DpOffset, end: DpOffset, width: Dp, pathEffect: PathEffect) = drawBehind {
    drawLine(color, Offset(start.x.toPx(), start.y.toPx()), Offset(end.x.toPx(), end.y.toPx()), width.toPx(), pathEffect = pathEffect)
}

/*
 * The pointer blocks of the crop frame's handles: each hands its drags to ResizeDragHandler in the
 * handle's mode (corners 4..7 move one corner, edges 0..3 shift the two corners of that edge).
 */

class TopLeftDragHandler(
    p: Dp, topLeft: MutableState<DpOffset>, crop: MutableState<DpSize>, topRight: MutableState<DpOffset>,
    bottomRight: MutableState<DpOffset>, bottomLeft: MutableState<DpOffset>, density: Density, completion: Continuation<Unit>?,
) : suspend (PointerInputScope) -> Unit {
    private val handler = ResizeDragHandler(p, topLeft, crop, topRight, density, bottomRight, bottomLeft, 4)
    override suspend fun invoke(scope: PointerInputScope) = scope.detectDragGestures(onDrag = handler)
}

class TopRightDragHandler(
    p: Dp, topRight: MutableState<DpOffset>, crop: MutableState<DpSize>, topLeft: MutableState<DpOffset>,
    bottomLeft: MutableState<DpOffset>, bottomRight: MutableState<DpOffset>, density: Density, completion: Continuation<Unit>?,
) : suspend (PointerInputScope) -> Unit {
    private val handler = ResizeDragHandler(p, topRight, crop, topLeft, density, bottomLeft, bottomRight, 5)
    override suspend fun invoke(scope: PointerInputScope) = scope.detectDragGestures(onDrag = handler)
}

class BottomLeftDragHandler(
    private val p: Dp, private val bottomLeft: MutableState<DpOffset>, private val crop: MutableState<DpSize>,
    private val topRight: MutableState<DpOffset>, private val bottomRight: MutableState<DpOffset>,
    private val topLeft: MutableState<DpOffset>, private val density: Density, completion: Continuation<Unit>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) =
        scope.DragGestureHandler(bottomLeft, density, p, crop, topRight, bottomRight, topLeft)
}

class BottomRightDragHandler(
    p: Dp, bottomRight: MutableState<DpOffset>, crop: MutableState<DpSize>, topLeft: MutableState<DpOffset>,
    bottomLeft: MutableState<DpOffset>, topRight: MutableState<DpOffset>, density: Density, completion: Continuation<Unit>?,
) : suspend (PointerInputScope) -> Unit {
    private val handler = ResizeDragHandler(p, bottomRight, crop, topLeft, density, bottomLeft, topRight, 7)
    override suspend fun invoke(scope: PointerInputScope) = scope.detectDragGestures(onDrag = handler)
}

class TopEdgeDragHandler(
    p: Dp, crop: MutableState<DpSize>, bottomLeft: MutableState<DpOffset>, bottomRight: MutableState<DpOffset>,
    topLeft: MutableState<DpOffset>, topRight: MutableState<DpOffset>, density: Density, completion: Continuation<Unit>?,
) : suspend (PointerInputScope) -> Unit {
    private val handler = ResizeDragHandler(p, crop, bottomLeft, bottomRight, density, topLeft, topRight, 0)
    override suspend fun invoke(scope: PointerInputScope) = scope.detectVerticalDragGestures(onVerticalDrag = handler)
}

class BottomEdgeDragHandler(
    p: Dp, crop: MutableState<DpSize>, topLeft: MutableState<DpOffset>, topRight: MutableState<DpOffset>,
    bottomLeft: MutableState<DpOffset>, bottomRight: MutableState<DpOffset>, density: Density, completion: Continuation<Unit>?,
) : suspend (PointerInputScope) -> Unit {
    private val handler = ResizeDragHandler(p, crop, topLeft, topRight, density, bottomLeft, bottomRight, 1)
    override suspend fun invoke(scope: PointerInputScope) = scope.detectVerticalDragGestures(onVerticalDrag = handler)
}

class RightEdgeDragHandler(
    p: Dp, crop: MutableState<DpSize>, topLeft: MutableState<DpOffset>, bottomLeft: MutableState<DpOffset>,
    topRight: MutableState<DpOffset>, bottomRight: MutableState<DpOffset>, density: Density, completion: Continuation<Unit>?,
) : suspend (PointerInputScope) -> Unit {
    private val handler = ResizeDragHandler(p, crop, topLeft, bottomLeft, density, topRight, bottomRight, 3)
    override suspend fun invoke(scope: PointerInputScope) = scope.detectHorizontalDragGestures(onHorizontalDrag = handler)
}

/**
 * The quadrilateral [topLeft], [topRight], [bottomLeft], [bottomRight] (pixels of this bitmap)
 * straightened into a rectangle as wide and as tall as its longer opposite sides.
 */
fun Bitmap.rectify(topLeft: PointF, topRight: PointF, bottomLeft: PointF, bottomRight: PointF): Bitmap {
    val w = max(hypot(topRight.x - topLeft.x, topRight.y - topLeft.y), hypot(bottomRight.x - bottomLeft.x, bottomRight.y - bottomLeft.y))
    val h = max(hypot(bottomLeft.x - topLeft.x, bottomLeft.y - topLeft.y), hypot(bottomRight.x - topRight.x, bottomRight.y - topRight.y))
    val width = w.roundToInt().coerceAtLeast(1)
    val height = h.roundToInt().coerceAtLeast(1)
    val matrix = Matrix()
    val src = floatArrayOf(topLeft.x, topLeft.y, topRight.x, topRight.y, bottomRight.x, bottomRight.y, bottomLeft.x, bottomLeft.y)
    val dst = floatArrayOf(0f, 0f, width.toFloat(), 0f, width.toFloat(), height.toFloat(), 0f, height.toFloat())
    matrix.setPolyToPoly(src, 0, dst, 0, 4)
    val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    out.setHasAlpha(hasAlpha())
    Canvas(out).drawBitmap(this, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
    return out
}
