/*
 * Takes one photo with the CameraX controller and saves it as a timestamped JPEG in an album
 * folder. That folder is under the first external cache directory, or under a temporary directory
 * when there is none, and the saved file is appended to the shared state list. Errors other than
 * cancellation are printed and shown as a short toast.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.extensions.takePicture
import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.net.toFile
import com.weltaza.blitz.misc.DateKit
import java.io.File
import java.util.concurrent.Executor
import kotlin.coroutines.cancellation.CancellationException
import unnamed.SharedUtils2

suspend fun cameraCaptureTask(
    cameraController: LifecycleCameraController,
    cameraExecutor: Executor,
    context: Context,
    cameraImageFiles: SnapshotStateList<File>
) {
    val externalCacheDirectories = SharedUtils2.externalCacheDirectories
    val tmpDir = externalCacheDirectories.firstOrNull()
        ?: SharedUtils2.temporaryDirectory
    val filesDir = File(tmpDir,"album").apply { if(!exists()) mkdirs() }
    try {
        val dateStamp = DateKit.formatNow("yyyy_MM_dd_HH_mm_ss")
        val cameraImageFile = File(filesDir,"$dateStamp.jpg")
        val outputOptions = ImageCapture.OutputFileOptions.Builder(cameraImageFile).build()
        // Suspends until the photo has been written to the file
        val value: ImageCapture.OutputFileResults =
            cameraController.takePicture(outputOptions, cameraExecutor)
        value.savedUri?.apply {
            // Only a file-scheme URI can be turned into a File, so a photo saved under any other
            // scheme is not added to the list.
            if (this.scheme == "file") cameraImageFiles.add(this.toFile())
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so the calling coroutine still stops, instead of being reported
        // as a camera error.
        if (e is CancellationException) throw e
        println(e)
        Toast.makeText(context, "相机拍照错误 - ${e.message}", Toast.LENGTH_SHORT).show()
    }
}
