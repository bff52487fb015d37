/*
 * Draws a full-screen camera screen: a live preview once camera permission is granted, a bottom
 * row with the capture button, a lens switch and, once photos exist, a thumbnail with a count
 * badge, plus a transparent top bar. The caller owns the state. Flash mode and lens facing arrive
 * as plain values and change only through the callbacks passed in. Captured files collect in the
 * shared imageFiles list, which is handed to capturePhoto and drives the thumbnail and badge
 * through recomposition.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.camera.compose.CameraPreview
import androidx.camera.view.LifecycleCameraController
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import java.util.concurrent.Executor
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.io.File
import unnamed.SwitchButton as SwitchCameraButton

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CameraPickerContent(
    permissionState: PermissionState,
    controller: LifecycleCameraController,
    executor: Executor,
    isShowDialog: Boolean,
    displayReviewScreen: Boolean,
    flashMode: Boolean,
    lensFacing: Int,
    changeFlashMode: () -> Unit,
    changeLensFacing: () -> Unit,
    imageFiles: SnapshotStateList<File>,
    exposureSliderPosition: Float,
    minZoom: Float,
    maxZoom: Float,
    cameraExposureSliderOnValueChange: (Float) -> Unit,
    onShowConfirmDialog: () -> Unit,
    retakeAction: (Int) -> Unit,
    navBackAction: () -> Unit,
    confirmAction: () -> Unit,
    dismissConfirmDialog: () -> Unit,
) {
    // The context is read here during composition because the capture lambda runs later in a click
    // handler, where composition locals cannot be read.
    val context = LocalContext.current
    val navController = LocalNavController.current
    // This is the same SnapshotStateList instance as imageFiles, not a copy. Files added to it by
    // capturePhoto are observed by Compose, so the thumbnail block and the badge count recompose.
    val pickedItems = imageFiles
    Box(modifier = Modifier.fillMaxSize()) {
        // The preview is only shown once the camera permission is granted
        if (permissionState.status.isGranted) {
            // Each remember is keyed on its input, so a new state object is built only when
            // flashMode or lensFacing changes, not on every recomposition. For example, flashMode
            // true yields FLASH_MODE_ON and false yields FLASH_MODE_OFF.
            CameraPreview(
                modifier = Modifier.fillMaxSize(),
                cameraController = controller,
                executor = executor,
                imageCaptureFlashMode = remember(flashMode) { mutableIntStateOf(if (flashMode) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF) },
                lensFacing = remember(lensFacing) { mutableIntStateOf(lensFacing) },
                initZoomRatio = 1.0f,
                tapToFocusContent = CameraPickerSingletons.previewPlaceholder,
                content = CameraPickerSingletons.previewOverlay
            )
        }
        // This row is declared after the preview, so it draws on top of it. navigationBarsPadding
        // keeps it above the system navigation bar before the extra 30dp is applied.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(bottom = 30.dp)
        ) {
            // The controller, executor, context and the shared list are passed straight to
            // capturePhoto, so a capture writes into the same list this screen renders.
            CaptureButton(
                modifier = Modifier.align(Alignment.Center),
                onCapture = { capturePhoto(controller, executor, context, pickedItems) },
                content = { CaptureIndicator() }
            )
            Box(modifier = Modifier.align(Alignment.CenterStart).padding(start = 66.dp)) {
                // The 52dp box (36 + 16) centres the 36dp button with 8dp to spare on each side,
                // matching the box on the opposite side so both side controls line up.
                Box(modifier = Modifier.size(36.dp + 16.dp), contentAlignment = Alignment.Center) {
                    SwitchCameraButton(
                        onClickAction = changeLensFacing,
                        modifier = Modifier.size(36.dp)
                    )
                }
            }
            // With an empty list nothing is drawn at the end side, so the thumbnail and badge
            // appear only after the first file is added.
            if (pickedItems.isNotEmpty()) {
                Box(modifier = Modifier.align(Alignment.CenterEnd).padding(end = 66.dp)) {
                    Box(modifier = Modifier.size(36.dp + 16.dp), contentAlignment = Alignment.Center) {
                        // Transparent background and content colours plus zero content padding
                        // leave only PickedItemsPreview visible, filling the whole 36dp button.
                        TextButton(
                            onClick = { openPickedItems(pickedItems, navController) },
                            modifier = Modifier.size(36.dp),
                            shape = RoundedCornerShape(4.dp),
                            colors = ButtonDefaults.textButtonColors(
                                backgroundColor = Color.Transparent,
                                contentColor = Color.Transparent
                            ),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            PickedItemsPreview(pickedItems)
                        }
                        // Badge with the number of picked items
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .size(16.dp)
                                .background(JekyllPalette.current.primary, RoundedCornerShape(8.dp)),
                            contentAlignment = Alignment.Center
                        ) {
                            // The badge shows the list size as text, so three captured files
                            // display "3". It sits at TopEnd of the 52dp box, overlapping the
                            // thumbnail's corner.
                            Text(
                                text = pickedItems.size.toString(),
                                style = TextStyle(
                                    color = JekyllPalette.current.onPrimary,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.W500,
                                    lineHeight = 20.sp
                                )
                            )
                        }
                    }
                }
            }
        }
        // The top bar is declared last, so it draws above the preview. A transparent background
        // and zero elevation let the camera image show through behind it.
        CameraTopBar(
            title = CameraPickerSingletons.topBarTitle,
            navigationIcon = { NavBackButton(navBackAction) },
            actions = { CameraTopBarActions(flashMode, changeFlashMode) },
            backgroundColor = Color.Transparent,
            elevation = 0.dp
        )
    }
}
