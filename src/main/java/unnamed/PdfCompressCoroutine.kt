package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext

class PdfCompressCoroutine(
    private val context: Context,
    private val pdfUri: Uri?,
    private val busyState: MutableState<Boolean>,
    private val onDone: ConvertCallback,
    private val password: String?
) {
    suspend fun run() {
        busyState.value = true
        val isEncrypted: Boolean = withContext(DispatchersHolder.io) {
            ReadUriStreamContinuation(context, pdfUri, null).run()
        } ?: return
        if (isEncrypted) {
            busyState.value = false
            Toast.makeText(context, "PDF已加密", Toast.LENGTH_SHORT).show()
            return
        }
        val result: ResultBox = withContext(DispatchersHolder.io) {
            UriCopyTask(password, context, pdfUri, null).run()
        }
        val value = result.value
        val success = value !is FailureBox && value == true
        busyState.value = false
        if (success) {
            onDone.notifyDone()
            Toast.makeText(context, "压缩成功", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, "压缩失败", Toast.LENGTH_SHORT).show()
        }
    }
}
