package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Imports picked PDFs (文件导入): each one with a PDF name is copied into storageDirectory/docs, then
 * the documents list is refreshed.
 */
class ImportPdfsAction(
    private val state: MutableState<Boolean>,
    private val callback: ConvertCallback,
    private val context: Context,
    private val uris: List<Uri>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        state.value = true
        withContext(Dispatchers.IO) {
            for (uri in uris) {
                val name = UDateTimeFormatter.getFileName(uri, context, listOf(FileType.PDF)) ?: continue
                CopyUriToDocsCoroutine(name, context, uri)
            }
        }
        state.value = false
        callback.refresh()
    }
}
