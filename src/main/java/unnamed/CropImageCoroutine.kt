/*
 * Crops and saves an image off the main thread, then either leaves the screen or reports the
 * failure. The loading flag is true for the whole save, so the UI can show progress while the work
 * is running. The crop inputs go straight through to saveCroppedImage, except fileSize, which is
 * unpacked into a DpOffset. The Result it returns picks the path: on failure a toast is shown, and
 * on success the value goes to navigateUp.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.navigation.NavController
import androidx.navigation.compose.navigateUp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import unnamed.ImageItem

suspend fun CropImageCoroutine(
    loading: MutableState<Boolean>,
    navController: NavController,
    context: Context,
    cropArea: ImageItem,
    state: State<Float>,
    saveState: MutableState<DpOffset>,
    fileSize: Long,
    currentTitle: MutableState<DpOffset>,
    state0: MutableState<DpOffset>,
    isCropping: MutableState<DpOffset>,
    density: Density,
    cropSettings: MutableState<DpSize>
) {
    loading.value = true
    // The save runs on the IO dispatcher so file work does not block the UI thread; withContext
    // resumes back on the caller's dispatcher with the Result.
    val result = withContext(Dispatchers.IO) {
        // fileSize holds two packed 32-bit floats; unpackFloat1 reads the high half and
        // unpackFloat2 the low half, giving the x and y of the offset in dp.
        saveCroppedImage(
            context,
            cropArea,
            state,
            saveState,
            DpOffset(unpackFloat1(fileSize).dp, unpackFloat2(fileSize).dp),
            currentTitle,
            state0,
            isCropping,
            density,
            cropSettings
        )
    }
    // The flag is cleared before the branch, so it resets on both success and failure.
    loading.value = false
    // On failure the exception is only printed to stdout, and a short toast asks the user to crop
    // again; the screen stays open.
    if (result.isFailure) {
        println(result.exceptionOrNull())
        Toast.makeText(context, "图片裁减有误，请重新裁减", Toast.LENGTH_SHORT).show()
    } else {
        // getOrThrow cannot throw here because the failure case was handled above.
        navController.navigateUp(result.getOrThrow())
    }
}
