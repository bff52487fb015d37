/*
 * Produces a blurred copy of a window capture and stores it in a Compose state. load() blurs the
 * bitmap already held in bitmapState if there is one; otherwise it suspends until the view is laid
 * out, asks the window to capture itself with renderParams, and resumes with the bitmap or an
 * exception. The result is blurred with RenderScriptToolkit at blurRadius and written back to
 * bitmapState. captureWindow allocates an ARGB_8888 bitmap of the bounds' size and has PixelCopy
 * fill it from that rectangle, with results delivered on the main looper.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import androidx.compose.runtime.MutableState
import androidx.core.view.ViewCompat
import com.skydoves.cloudy.internals.render.RenderScriptToolkit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class BlurredBitmapLoader(
        private val view: View,
        private val window: Window,
        private val renderParams: RenderParams,
        private val blurRadius: Int,
        private val bitmapState: MutableState<Bitmap?>
) {

    /**
     * Suspends until a bitmap is available, either the one in bitmapState or a new capture; a
     * capture failure is thrown from this call through resumeWithException.
     */
    suspend fun load() {
        // Capture the window only once the view has been laid out.
        val bitmap = bitmapState.value ?: suspendCoroutine<Bitmap> { cont ->
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                window.captureWindow(
                        renderParams,
                        cont::resume,
                        cont::resumeWithException
                )
            } else {
                view.addOnLayoutChangeListener(
                        object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                    v: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int
                            ) {
                                // Removing the listener first makes it fire only once, so the
                                // continuation is resumed at most once from here; a second resume
                                // would throw.
                                view.removeOnLayoutChangeListener(this)
                                window.captureWindow(
                                        renderParams,
                                        cont::resume,
                                        cont::resumeWithException
                                )
                            }
                        }
                )
            }
        }
        // Writing the blurred result to the state makes composables that read bitmapState
        // recompose.
        bitmapState.value = RenderScriptToolkit.blur(bitmap, blurRadius)
    }

}

fun captureWindow(
    window: Window, bounds: CaptureBounds, callback: CaptureCallback, completion: CaptureCallback,
) {
    // Example: bounds of width 100 and height 50 give a 100x50 bitmap and the source rect (left,
    // top, left+100, top+50), so the copy matches the bitmap's size exactly.
    val bitmap = Bitmap.createBitmap(bounds.width, bounds.height, Bitmap.Config.ARGB_8888)
    // The listener gets both callbacks and the target bitmap, and PixelCopy reports its result on
    // the given handler, here the main thread.
    PixelCopy.request(
        window,
        Rect(bounds.left, bounds.top, bounds.left + bounds.width, bounds.top + bounds.height),
        bitmap,
        CopyFinishedListener(callback, bitmap, completion),
        Handler(Looper.getMainLooper())
    )
}
