// Plain stand-in for the camera device. This build has no camera to capture from (CameraX finds none
// under Robolectric), so a capture draws a plain 640x480 picture, writes it as a JPEG into the file
// the app asked for and hands that file back, as CameraController.takePicture does through its
// callback. The app reaches the camera's capture only through this function (CameraCaptureTask.kt).
package androidx.camera.extensions

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.view.LifecycleCameraController
import java.util.concurrent.Executor

suspend fun LifecycleCameraController.takePicture(
    options: ImageCapture.OutputFileOptions,
    executor: Executor,
): ImageCapture.OutputFileResults {
    val file = checkNotNull(options.file) { "the stand-in camera writes files only" }
    val picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
    picture.eraseColor(Color.rgb(120, 144, 156))
    file.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    picture.recycle()
    return ImageCapture.OutputFileResults(Uri.fromFile(file))
}
