/*
 * Checks whether the PDF at a Uri is encrypted by reading it on the IO dispatcher, with a Compose
 * loading flag raised during the read; only an unencrypted file leads to a request pairing the
 * password with the Uri being published through result.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import unnamed.ProtectPrompt as PdfPasswordRequest

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext

/**
 * 检查 PDF 是否已加密
 * 返回结果不存在说明检测失败，直接返回
 */
class EncryptedPdfCheckTask(
    private val loading: MutableState<Boolean>,
    private val context: Context,
    private val uri: Uri,
    private val result: MutableState<PasswordRepository?>,
    private val password: String
) {
    suspend fun run() {
        loading.value = true
        val isEncrypted = withContext(Dispatchers.IO) {
            context.ReadUriStreamContinuation(uri)
        }
        // Cleared before branching, so loading stops for every outcome, including a null result.
        loading.value = false
        if (isEncrypted != null) {
            if (isEncrypted) {
                Toast.makeText(context, "PDF已加密", Toast.LENGTH_SHORT).show()
            } else {
                // An encrypted file only gets a toast and leaves result unchanged.
                result.value = PdfPasswordRequest(password, uri)
            }
        }
    }
}
