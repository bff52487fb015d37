package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileLoadAction(
    private val resultState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val repository: FileRepository,
    private val file: File,
    private val callback: UriCallback,
    private val context: Context
) {
    suspend operator fun invoke() {
        // Resetting runs on Main before the read starts, so state writes stay on the main thread.
        withContext(Dispatchers.Main) {
            resetState(resultState, errorState)
        }
        // The disk read runs on IO, off the main thread.
        val outcome = withContext(Dispatchers.IO) {
            readFile(repository, file)
        }
        val result = outcome.value
        withContext(Dispatchers.Main) {
            updateResult(errorState, result, callback, context)
        }
    }
}
