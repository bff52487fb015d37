/*
 * Clears cameraReady and sets active, then runs loadInto on the background dispatcher. active is
 * reset only after that call returns, and cameraReady is not set back to true here.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext
import java.io.File

suspend fun FileLoadCoroutine(
    cameraReady: MutableState<Boolean>,
    active: MutableState<Boolean>,
    cameraControllerClass: MutableState<String?>,
    config: File
) {
    cameraReady.value = false
    active.value = true
    withContext(DispatchersHolder.background) {
        loadInto(cameraControllerClass, config)
    }
    active.value = false
}
