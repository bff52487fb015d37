/*
 * Checks a URI-backed PDF on the IO dispatcher. When the check returns exactly true, it publishes
 * an UnlockPrompt holding the password and URI into pdfResult; otherwise it shows a toast.
 * isLoading is cleared before the result is handled.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import unnamed.UnlockPrompt as PdfUnlockResult

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext

internal class PdfUnlockTask(
    private val isLoading: MutableState<Boolean>,
    private val context: Context,
    private val uri: Uri,
    private val pdfResult: MutableState<PasswordRepository?>,
    private val password: String,
) {
    suspend fun run() {
        isLoading.value = true
        // The check runs on Dispatchers.IO. isLoading stays true until it returns.
        val result = withContext(Dispatchers.IO) {
            // Comparing with true turns a null result into false, so null also leads to the toast.
            context.ReadUriStreamContinuation(uri) == true
        }
        isLoading.value = false
        when (result) {
            true -> {
                pdfResult.value = PdfUnlockResult(
                    password, uri
                )
            }

            false -> {
                Toast.makeText(context, "PDF未加密", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
