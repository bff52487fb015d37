package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File

suspend fun clearTempFileCoroutine(
    mutableState: MutableState<Boolean>,
    mutableState2: MutableState<Boolean>,
    mutableState3: MutableState<Boolean>,
    file: File
) {
    // mutableState2 marks the work as running while the file is handled off the main thread
    mutableState.value = false
    mutableState2.value = true
    withContext(Dispatchers.IO) {
        deleteTempFile(mutableState3, file)
    }
    // Reset only when deletion returns normally; if it throws, mutableState2 stays true.
    mutableState2.value = false
}
