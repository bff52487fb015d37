/*
 * Runs one PDF compression job as a suspend lambda over a coroutine scope. It sets busyState to
 * true, then checks on the IO dispatcher whether the file at pdfUri is encrypted. If it is, the
 * job stops with a toast. Otherwise it runs uriCopyTask on IO with the password and reports the
 * outcome in a toast. busyState is cleared on both of these paths, and onDone.refresh is called
 * only on success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result.Failure
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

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
) : suspend (CoroutineScope) -> Unit {
    /**
     * The extra completion argument is ignored; this only delegates to the primary constructor.
     */
    constructor(context: Context, pdfUri: Uri?, busyState: MutableState<Boolean>, onDone: ConvertCallback, password: String?, completion: Continuation<*>?) :
        this(context, pdfUri, busyState, onDone, password)

    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        busyState.value = true
        val isEncrypted: Boolean = withContext(Dispatchers.IO) {
            context.ReadUriStreamContinuation(pdfUri!!)
        } ?: return
        if (isEncrypted) {
            busyState.value = false
            Toast.makeText(context, "PDF已加密", Toast.LENGTH_SHORT).show()
            return
        }
        val result: Result<Boolean?> = withContext(Dispatchers.IO) {
            uriCopyTask(password!!, context, pdfUri!!)
        }
        val value = result.value
        // Success needs a non-Failure result whose value is exactly true; a null or false value
        // counts as failure.
        val success = value !is Failure && value == true
        busyState.value = false
        if (success) {
            onDone.refresh()
            Toast.makeText(context, "压缩成功", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, "压缩失败", Toast.LENGTH_SHORT).show()
        }
    }
}
