package androidx.camera.extensions

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** The camera preview's settings, each kept as an int state across recomposition. */
@Composable
fun rememberLensFacing(lensFacing: Int): MutableIntState = rememberSaveable { mutableIntStateOf(lensFacing) }

@Composable
fun rememberUseCases(useCases: Int): MutableIntState = remember { mutableIntStateOf(useCases) }

@Composable
fun rememberCaptureMode(captureMode: Int): MutableIntState = remember { mutableIntStateOf(captureMode) }

@Composable
fun rememberFlashMode(flashMode: Int): MutableIntState = remember { mutableIntStateOf(flashMode) }

/** The last event of [lifecycle], as state. */
@Composable
fun observeAsState(lifecycle: Lifecycle): State<Lifecycle.Event> {
    val state = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event -> state.value = event }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    return state
}

/** Taps on the preview report the point; pinches report the scale factor of each step. */
@SuppressLint("ClickableViewAccessibility")
fun PreviewView.onCameraTouchEvent(focusPoint: (Offset) -> Unit, zoomChange: (Float) -> Unit) {
    val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomChange(detector.scaleFactor)
            return true
        }
    })
    var multiTouch = false
    setOnTouchListener { _, event ->
        scaleDetector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_DOWN) multiTouch = false
        if (event.pointerCount > 1) multiTouch = true
        if (event.action == MotionEvent.ACTION_UP && !multiTouch && !scaleDetector.isInProgress && event.pointerCount == 1) {
            focusPoint(Offset(event.x, event.y))
        }
        true
    }
}

/** This zoom ratio scaled by one pinch step's [scaleFactor], never below zero. */
fun Float.clamped(scaleFactor: Float): Float = (this * scaleFactor).coerceAtLeast(0f)
