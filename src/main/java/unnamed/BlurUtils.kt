package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.Window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun BlurredContent(
    modifier: Modifier = Modifier,
    radius: Int = 10,
    i: Any? = null,
    tint: Any? = null,
    onSuccess: (Any?) -> Unit = {},
    onFailure: (Any?) -> Unit = {},
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // The bitmap is remembered across recompositions and starts as null.
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }
    AndroidView(
        factory = ContextViewFactory(context, 1),
        update = BlurUpdate(modifier, radius, i, tint, content, bitmapState, onFailure, onSuccess)
    )
}

fun captureWindow(
    window: Window, bounds: CaptureBounds, callback: CaptureCallback, completion: CaptureCallback,
) {
    // The width and height must be positive, or createBitmap throws.
    val bitmap = Bitmap.createBitmap(bounds.width, bounds.height, Bitmap.Config.ARGB_8888)
    // The right and bottom edges are left + width and top + height. The copy result is delivered
    // on the main thread.
    PixelCopy.request(
        window,
        Rect(bounds.left, bounds.top, bounds.left + bounds.width, bounds.top + bounds.height),
        bitmap,
        CopyFinishedListener(callback, bitmap, completion),
        Handler(Looper.getMainLooper())
    )
}
