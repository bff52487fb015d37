/*
 * Hosts a CameraX PreviewView inside Compose, binds a LifecycleCameraController to the current
 * lifecycle owner, and pushes caller-owned state (lens, use cases, capture and flash modes, torch,
 * zoom, exposure) onto that controller. Touch events on the preview write tap offsets and zoom
 * changes back into state. A lens change swaps the selector and re-reads flash support and zoom
 * limits once the zoom future completes. Meanwhile a snapshot of the old preview frame is kept and
 * handed to onSwipeToFront or onSwipeToBack. Settings are applied once per controller, then
 * reapplied on every view update, but only after initializationFuture has completed.
 */
package androidx.camera.compose

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import androidx.camera.compose.focus.FocusTap
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.extensions.clamped
import androidx.camera.extensions.observeAsState
import androidx.camera.extensions.onCameraTouchEvent
import androidx.camera.extensions.rememberCaptureMode
import androidx.camera.extensions.rememberFlashMode
import androidx.camera.extensions.rememberLensFacing
import androidx.camera.extensions.rememberUseCases
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

/**
 * Callers may pass their own states to drive or observe the camera; otherwise each is remembered
 * locally. The default onFocus waits 1000 ms, then resets the tap offset.
 */
@SuppressLint("UnsafeOptInUsageError")
@Composable
fun CameraPreview(
    modifier: Modifier = Modifier,
    context: Context = LocalContext.current,
    cameraController: LifecycleCameraController = remember { LifecycleCameraController(context) },
    executor: Executor = remember { ContextCompat.getMainExecutor(context) },
    isInitialized: MutableState<Boolean> = remember { mutableStateOf(false) },
    hasFlashUnit: MutableState<Boolean> = remember { mutableStateOf(false) },
    lensFacing: MutableIntState = rememberLensFacing(CameraSelector.LENS_FACING_BACK),
    useCases: MutableIntState = rememberUseCases(CameraController.IMAGE_CAPTURE),
    imageCaptureMode: MutableIntState = rememberCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY),
    imageCaptureTargetSize: CameraController.OutputSize? = null,
    imageCaptureFlashMode: MutableIntState = rememberFlashMode(ImageCapture.FLASH_MODE_AUTO),
    scaleType: MutableState<PreviewView.ScaleType> = remember { mutableStateOf(PreviewView.ScaleType.FILL_CENTER) },
    torchEnabled: MutableState<Boolean> = remember { mutableStateOf(false) },
    initZoomRatio: Float = 1f,
    zoomRatio: MutableFloatState = remember { mutableFloatStateOf(initZoomRatio) },
    minZoomRatio: MutableFloatState = remember { mutableFloatStateOf(1f) },
    maxZoomRatio: MutableFloatState = remember { mutableFloatStateOf(1f) },
    implementationMode: PreviewView.ImplementationMode = PreviewView.ImplementationMode.PERFORMANCE,
    exposureCompensation: Int? = null,
    isTapToFocusEnabled: Boolean = true,
    isZoomEnabled: Boolean = true,
    onFocus: suspend (resetFocus: () -> Unit) -> Unit = { resetFocus -> delay(1000.milliseconds); resetFocus() },
    onSwipeToFront: @Composable (bitmap: Bitmap) -> Unit = {},
    onSwipeToBack: @Composable (bitmap: Bitmap) -> Unit = {},
    tapToFocusContent: @Composable () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    val lifecycle: Lifecycle = lifecycleOwner.lifecycle
    // The update block reads this so that a stop event drops any held snapshot.
    val lifecycleEvent: State<Lifecycle.Event> = observeAsState(lifecycle)

    // Offset.Zero is the value restored once onFocus calls its reset lambda.
    val tapOffset: MutableState<Offset> = remember { mutableStateOf(Offset.Zero) }
    // Non-null only while a frame from the previous lens is being shown; null means no swap
    // overlay is composed.
    val latestBitmap: MutableState<Bitmap?> = remember { mutableStateOf(null) }

    // The same view instance is returned by the AndroidView factory and configured by the effects,
    // so it must survive recomposition.
    val previewView: PreviewView = remember { PreviewView(context) }
    // The touch lambdas are registered once, so they read these holders to see the latest flags
    // without restarting the effect.
    val tapToFocusEnabledState: State<Boolean> = rememberUpdatedState(isTapToFocusEnabled)
    val zoomEnabledState: State<Boolean> = rememberUpdatedState(isZoomEnabled)

    DisposableEffect(lifecycleOwner) {
        cameraController.bindToLifecycle(lifecycleOwner)
        // Unbinding on dispose also runs when lifecycleOwner changes, before the new owner is
        // bound.
        onDispose { cameraController.unbind() }
    }

    LaunchedEffect(previewView) {
        previewView.controller = cameraController
        previewView.scaleType = scaleType.value
        previewView.implementationMode = implementationMode
        previewView.onCameraTouchEvent(
            focusPoint = { point ->
                if (tapToFocusEnabledState.value) {
                    tapOffset.value = point
                }
            },
            zoomChange = { delta ->
                if (zoomEnabledState.value) {
                    // The result is kept within the limits read after the last lens switch. Until
                    // then both limits are 1f, so any delta leaves the zoom at 1f.
                    zoomRatio.floatValue = zoomRatio.floatValue.clamped(delta).coerceIn(minZoomRatio.floatValue, maxZoomRatio.floatValue)
                    cameraController.setZoomRatio(zoomRatio.floatValue)
                }
            },
        )
    }

    LaunchedEffect(lensFacing.intValue) {
        // Compared before the selector is replaced, so it tells a real lens switch from a first
        // run on the same lens.
        val isSelectorChanged: Boolean = cameraController.cameraSelector.lensFacing != lensFacing.intValue
        cameraController.cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing.intValue).build()

        // A switched lens starts again at initZoomRatio; the same lens keeps the current zoom.
        val zoomFuture = cameraController.setZoomRatio(if (isSelectorChanged) initZoomRatio else zoomRatio.floatValue)
        zoomFuture.addListener(
            {
                // Runs on the executor after zoom is applied, so cameraInfo and zoomState here
                // describe the newly selected camera.
                hasFlashUnit.value = cameraController.cameraInfo?.hasFlashUnit() == true
                if (isSelectorChanged) {
                    zoomRatio.floatValue = initZoomRatio
                }
                minZoomRatio.floatValue = cameraController.zoomState.value?.minZoomRatio ?: 1f
                maxZoomRatio.floatValue = cameraController.zoomState.value?.maxZoomRatio ?: 1f

                // The new camera is ready, so the swap snapshot is dropped and its overlay is no
                // longer composed.
                latestBitmap.value = null
            },
            executor,
        )
    }

    // InitialEffect
    LaunchedEffect(cameraController) {
        cameraController.setEnabledUseCases(useCases.intValue)
        cameraController.setImageCaptureMode(imageCaptureMode.intValue)
        cameraController.setImageCaptureTargetSize(imageCaptureTargetSize)
        cameraController.setImageCaptureFlashMode(imageCaptureFlashMode.intValue)
        cameraController.enableTorch(hasFlashUnit.value && torchEnabled.value)
        // Without an explicit index, the camera's current index is reapplied, falling back to 0
        // when no camera info exists yet.
        cameraController.cameraControl?.setExposureCompensationIndex(exposureCompensation ?: cameraController.cameraInfo?.exposureState?.exposureCompensationIndex ?: 0)

        // Until this fires, the update block below applies nothing.
        cameraController.initializationFuture.addListener({ isInitialized.value = true }, executor)
    }

    AndroidView(
        factory = { previewView },
        modifier = modifier,
        update = { view ->
            if (isInitialized.value) {
                // The snapshot is taken when the lensFacing state already differs from the
                // controller's selector, that is, before the lens effect has applied the new
                // selector.
                latestBitmap.value = when {
                    lifecycleEvent.value == Lifecycle.Event.ON_STOP -> null  // AppInBackground
                    lensFacing.intValue != cameraController.cameraSelector.lensFacing -> view.bitmap  // CameraSwap
                    else -> latestBitmap.value  // CameraNotSwapped
                }
                previewView.scaleType = scaleType.value
                previewView.implementationMode = implementationMode

                cameraController.setEnabledUseCases(useCases.intValue)
                cameraController.setImageCaptureMode(imageCaptureMode.intValue)
                cameraController.setImageCaptureTargetSize(imageCaptureTargetSize)
                cameraController.setImageCaptureFlashMode(imageCaptureFlashMode.intValue)
                // The torch is only requested when the bound camera reported a flash unit.
                cameraController.enableTorch(hasFlashUnit.value && torchEnabled.value)
                cameraController.cameraControl?.setExposureCompensationIndex(exposureCompensation ?: cameraController.cameraInfo?.exposureState?.exposureCompensationIndex ?: 0)
            }
        },
    )

    FocusTap(
        offset = tapOffset.value,
        onFocus = { onFocus { tapOffset.value = Offset.Zero } },
    ) { tapToFocusContent() }

    // The controller's current lens picks the callback. After a switch to LENS_FACING_FRONT,
    // onSwipeToFront receives the last back-camera frame. Any other lens value calls neither
    // callback.
    latestBitmap.value?.let { bitmap ->
        when (cameraController.cameraSelector.lensFacing) {
            CameraSelector.LENS_FACING_FRONT -> onSwipeToFront(bitmap)
            CameraSelector.LENS_FACING_BACK -> onSwipeToBack(bitmap)
        }
    }

    // Caller content is composed last, after the preview, focus and swap layers.
    content()
}
