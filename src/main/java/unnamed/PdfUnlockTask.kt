package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext

internal class PdfUnlockTask(
    private val isLoading: MutableState<Boolean>,
    private val context: Context,
    private val uri: Uri,
    private val pdfResult: MutableState<PdfUnlockResult?>,
    private val password: String,
) {
    suspend fun run() {
        isLoading.value = true
        // unlock runs on z70.c. isLoading stays true until it returns.
        val result = withContext(z70.c) {
            ImageViewModel.unlock(context, uri)
        }
        // Skipped if unlock throws, so isLoading would stay true.
        isLoading.value = false
        when (result) {
            true -> {
                pdfResult.value = PdfUnlockResult(
                    password, uri
                )
            }

            // false means the file was not encrypted; no result is set.
            false -> {
                Toast.makeText(context, "PDF未加密", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
