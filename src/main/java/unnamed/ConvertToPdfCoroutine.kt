/*
 * Copies a picked document into the app's docs storage on the IO dispatcher, holding a busy flag
 * while it runs, then shows a toast with the outcome and refreshes through the callback only on
 * success. The class wraps this function as a suspend lambda with fixed arguments so it can be
 * launched as a coroutine body.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun convertToPdfCoroutine(
    context: Context,
    uri: Uri,
    mutableState: MutableState<Boolean>,
    function: ConvertCallback,
    mutableState2: String
) {
    // Shows the busy state while the document is converted off the main thread
    mutableState.value = true
    val result = withContext(Dispatchers.IO) {
        CopyUriToDocsCoroutine(mutableState2, context, uri)
    }

    mutableState.value = false
    // Success needs both a successful Result and a true value inside it, so a successful false
    // result takes the failure branch.
    if (result.isSuccess && result.getOrNull() == true) {
        function.refresh()
        Toast.makeText(context, "转换成功", Toast.LENGTH_SHORT).show()
    } else {
        Log.e("PDF", Log.getStackTraceString(result.exceptionOrNull()))
        Toast.makeText(context, "转换失败", Toast.LENGTH_SHORT).show()
    }
}

/** The coroutine PdfPickCallback launches for a single pick: copies it into docs (convertToPdfCoroutine). */
class ConvertToPdfCoroutine(
    private val context: Context,
    private val uri: Uri,
    private val state: MutableState<Boolean>,
    private val callback: ConvertCallback,
    private val fileName: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is ignored, and fileName is forwarded as the String argument mutableState2.
     */
    override suspend fun invoke(p1: CoroutineScope) = convertToPdfCoroutine(context, uri, state, callback, fileName)
}
