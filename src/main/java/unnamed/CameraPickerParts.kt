package unnamed

import android.content.Context
import androidx.camera.compose.focus.SquareCornerFocus
import androidx.camera.view.LifecycleCameraController
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import java.io.File
import java.util.concurrent.Executor
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Composable
fun <T> rememberMutableStateListOf(): SnapshotStateList<T> = remember { mutableStateListOf() }

/** Takes a picture into the album folder; it joins [files] once written (cameraCaptureTask). */
fun capturePhoto(controller: LifecycleCameraController, executor: Executor, context: Context, files: SnapshotStateList<File>) {
    MainScope().launch { cameraCaptureTask(controller, executor, context, files) }
}

/** Goes on to the processor with the pictures taken. */
fun openPickedItems(files: SnapshotStateList<File>, navController: NavController) =
    FileNavigation.navigateWithFiles(navController, files.toTypedArray())

/** The newest picture taken, as the shortcut's thumbnail. */
@Composable
fun RowScope.PickedItemsPreview(files: SnapshotStateList<File>) = CameraPickerThumbnail(files).invoke(this)

/** The round shutter button. */
@Composable
fun CaptureButton(modifier: Modifier, onCapture: () -> Unit, content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier.size(72.dp).border(4.dp, Color.White, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        TextButton(onCapture, Modifier.size(58.dp), shape = CircleShape, contentPadding = PaddingValues(0.dp)) {}
        content()
    }
}

@Composable
fun CaptureIndicator() = Box(Modifier.size(58.dp).background(Color.White, CircleShape))

@Composable
fun CameraTopBar(
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    backgroundColor: Color,
    elevation: Dp,
) = TopBar(title, navigationIcon = navigationIcon, actions = actions, containerColor = backgroundColor, contentColor = Color.White, elevation = elevation)

/** The flash switch: 闪光灯 开 / 关. */
@Composable
fun CameraTopBarActions(flashMode: Boolean, changeFlashMode: () -> Unit) = TextButton(changeFlashMode) {
    Text(if (flashMode) "闪光灯 开" else "闪光灯 关", color = Color.White)
}

object CameraPickerSingletons {
    val previewPlaceholder: @Composable () -> Unit = { SquareCornerFocus() }
    val previewOverlay: @Composable () -> Unit = {}
    val topBarTitle: @Composable () -> Unit = { Text("拍照", color = Color.White) }
}
