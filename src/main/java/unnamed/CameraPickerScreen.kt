/*
 * Builds a full-screen camera screen that keeps capture state and a camera controller, plus a
 * round button that spins when tapped. CameraPickerScreen holds all state and the
 * LifecycleCameraController, and passes them down to CameraPickerContent. That content reports
 * user actions back through lambdas, which update the state and, for flash and lens, the
 * controller. A camera-permission dialog is shown on top while a saved flag is set. The flag is
 * cleared when the permission is found granted after returning from settings or on resume, or when
 * the user cancels, which also navigates back. While the screen is shown, status-bar icons are
 * switched to light for the black background.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.extensions.rememberLensFacing
import androidx.camera.view.LifecycleCameraController
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.weltaza.pdfscanner.R
import java.io.File
import unnamed.PermissionDialog as PermissionRequestDialog

/**
 * Owns the UI state for the screen; the composable it calls only reads that state and asks for
 * changes through callbacks.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CameraPickerScreen() {
    val context = LocalContext.current
    val navController = LocalNavController.current

    val lifecycleOwner = LocalLifecycleOwner.current
    val cameraPermissionState =
        rememberPermissionState(permission = Manifest.permission.CAMERA)

    // Starts true only if the permission is missing at first composition, for example a denied
    // camera permission gives true and shows the dialog; rememberSaveable keeps the value across
    // activity recreation.
    var settingResultRequested by rememberSaveable {
        mutableStateOf(cameraPermissionState.status != PermissionStatus.Granted)
    }
    // The activity result code is ignored: on return from settings the permission status is read
    // again, so the dialog stays up only while the permission is still not granted.
    val settingResultRequestLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            settingResultRequested = cameraPermissionState.status != PermissionStatus.Granted
        }
    )

    // Re-check the permission whenever the screen is resumed
    DisposableEffect(lifecycleOwner) {
        // Because of the &&, a resume can only turn the flag from true to false when the
        // permission is now granted; it never turns the dialog back on.
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                settingResultRequested =
                    settingResultRequested && cameraPermissionState.status != PermissionStatus.Granted
            }
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        // Removing the observer when the effect leaves or lifecycleOwner changes stops an old
        // observer from writing into this screen's state.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }

    val view = LocalView.current
    // Edit mode (previews) has no hosting Activity, so the cast below would fail there.
    if (!view.isInEditMode) {
        DisposableEffect(view) {
            val window = (view.context as Activity).window
            val insetsController = WindowCompat.getInsetsController(window, view)
            // Light status-bar icons suit the black background; onDispose turns dark icons back on
            // when the screen leaves.
            insetsController.isAppearanceLightStatusBars = false
            onDispose {
                insetsController.isAppearanceLightStatusBars = true
            }
        }
    }

    val imageFiles = rememberMutableStateListOf<File>()
    // remember keeps a single controller across recompositions, so the camera is not rebuilt on
    // every state change.
    val controller = remember {
        LifecycleCameraController(context)
    }
    val executor = remember {
        ContextCompat.getMainExecutor(context)
    }
    var isShowDialog by remember { mutableStateOf(false) }
    var displayReviewScreen by remember { mutableStateOf(false) }
    var lensFacing by rememberLensFacing(CameraSelector.LENS_FACING_BACK)
    var flashMode by remember { mutableStateOf(false) }
    // Exposure survives recreation through rememberSaveable, while the other flags here reset to
    // their defaults.
    var exposureSliderPosition by rememberSaveable { mutableFloatStateOf(1f) }
    var maxZoom by remember { mutableFloatStateOf(1f) }
    var minZoom by remember { mutableFloatStateOf(1f) }

    // Runs on first composition and whenever displayReviewScreen changes, each time resetting the
    // flash flag to off.
    LaunchedEffect(displayReviewScreen) {
        flashMode = false
    }

    Box {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = Color.Black,

            ) {

            // The flash toggle flips its flag first and then maps it to FLASH_MODE_ON or OFF. The
            // lens toggle likewise sets lensFacing first and then reads it to pick the default
            // back or front camera, so swapping these steps would select the wrong camera.
            // retakeAction removes one captured file by its list index.
            CameraPickerContent(
                permissionState = cameraPermissionState,
                controller = controller,
                executor = executor,
                isShowDialog = isShowDialog,
                displayReviewScreen = displayReviewScreen,
                flashMode = flashMode,
                lensFacing = lensFacing,
                changeFlashMode = {
                    flashMode = !flashMode
                    controller.imageCaptureFlashMode = if (flashMode)
                        ImageCapture.FLASH_MODE_ON
                    else
                        ImageCapture.FLASH_MODE_OFF
                },
                changeLensFacing = {
                    lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK)
                        CameraSelector.LENS_FACING_FRONT
                    else
                        CameraSelector.LENS_FACING_BACK

                    controller.cameraSelector =
                        if (lensFacing == CameraSelector.LENS_FACING_BACK)
                            CameraSelector.DEFAULT_BACK_CAMERA
                        else
                            CameraSelector.DEFAULT_FRONT_CAMERA
                },
                imageFiles = imageFiles,
                exposureSliderPosition = exposureSliderPosition,
                minZoom = minZoom,
                maxZoom = maxZoom,
                cameraExposureSliderOnValueChange = { exposureSliderPosition = it },
                onShowConfirmDialog = { isShowDialog = true },
                retakeAction = { index -> imageFiles.removeAt(index) },
                navBackAction = { navController.popBackStack() },
                confirmAction = {},
                dismissConfirmDialog = { isShowDialog = false }
            )
        }

        // Placed inside the Box after the Scaffold so the dialog draws over the camera content.
        if (settingResultRequested) {
            // onClick opens this app's details page in system settings, using a package URI built
            // from the context's package name. onCancel clears the flag before popping back.
            PermissionRequestDialog(
                drawableResId = R.drawable.permission_ic_camera_large,
                title = "相机权限",
                message = "请允许开启相机权限，方便您使用拍照导入功能。",
                onClick = {
                    settingResultRequestLauncher.launch(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null)
                        )
                    )
                },
                onCancel = {
                    settingResultRequested = false
                    navController.popBackStack()
                }
            )
        }
    }
}


/**
 * Each tap runs the caller's action and then flips isClick. The flip sends the rotation back and
 * forth between 1 and 360 degrees over 500 ms, so every tap spins the button one way or the other.
 */
@Composable
fun SwitchButton(
    onClickAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    var isClick by remember {
        mutableStateOf(false)
    }

    val rotateAngle: Float by animateFloatAsState(
        targetValue = if (isClick) 360f else 1f,
        animationSpec = tween(durationMillis = 500),
        label = ""
    )

    // The caller's action runs before the flip, so the spin starts after the action has returned.
    val onClick: () -> Unit = {
        onClickAction()
        isClick = !isClick
    }

    // rotate is applied first and the caller's modifier last, so the whole clipped shape spins.
    // The button has no content and shows only its white background.
    TextButton(
        onClick = onClick,
        modifier = Modifier
            .rotate(rotateAngle)
            .clip(CircleShape)
            .then(modifier),
        shape = RoundedCornerShape(18.dp),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = Color.White,
            contentColor = Color.Transparent
        ),
        contentPadding = PaddingValues(0.dp),
        content = {}
    )
}
