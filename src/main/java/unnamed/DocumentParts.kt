package unnamed

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.NavNode
import androidx.navigation.compose.navigateNavNode
import androidx.navigation.navArgument
import com.weltaza.blitz.misc.FileUriKit
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The more-sheet's actions, in the sheet's order. */
enum class DocumentAction { RENAME, EDIT, SET_PASSWORD, REMOVE_PASSWORD, OPEN, SHARE, DELETE }

/** One action of the more-sheet on one document; the dialog state holds the one waiting for its dialog. */
class DocumentMenuItem(val file: File, val encrypted: Boolean, val action: DocumentAction) : PdfPasswordRemover {
    /** Decrypts the document in place (DecryptFileAction). */
    override suspend fun removePassword(context: Context, password: String): Boolean = DecryptFileAction(this, password)().getOrThrow()
}

/**
 * A more-sheet button: the sheet closes; edit opens the processor, open with and share send the
 * file's content URI; rename, the passwords and delete show their dialog.
 */
class DocumentMenuItemClick(
    private val scope: CoroutineScope,
    private val item: DocumentMenuItem,
    private val dialogState: MutableState<DocumentMenuItem?>,
    private val navController: NavController,
    private val context: Context,
    private val sheetState: SheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.collapse() }
        when (item.action) {
            DocumentAction.EDIT -> navController.navigateNavNode(
                NavNode("/pdf_processor", "PDF - 点击文档", listOf(navArgument("file", FileArgumentBuilder))),
                mapOf("file" to item.file),
            )
            DocumentAction.OPEN, DocumentAction.SHARE -> {
                val uri = FileUriKit.resolveShareUri(context, item.file)
                val intent = if (item.action == DocumentAction.OPEN) {
                    Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
                } else {
                    Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(Intent.createChooser(intent, null))
            }
            else -> dialogState.value = item
        }
    }
}

/** The delete dialog's confirm: deletes the file, then DeleteFileEffect refreshes or tells. */
class UriLoadTask(
    private val dialogState: MutableState<DocumentMenuItem?>,
    private val isProgress: MutableState<Boolean>,
    private val item: DocumentMenuItem,
    private val callback: ConvertCallback,
    private val context: Context,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        dialogState.value = null
        isProgress.value = true
        val deleted = withContext(Dispatchers.IO) { item.file.delete() }
        DeleteFileEffect(isProgress, deleted, callback, context, null).invokeSuspend(Unit)
    }
}

/** The set password dialog's confirm on a document: encrypts it in place, then SetPasswordCoroutine. */
class UnlockFileAction(
    private val dialogState: MutableState<DocumentMenuItem?>,
    private val isProgress: MutableState<Boolean>,
    private val item: DocumentMenuItem,
    private val password: String,
    private val callback: ConvertCallback,
    private val context: Context,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        dialogState.value = null
        isProgress.value = true
        val temp = File(item.file.parentFile, ".${item.file.name}.tmp")
        val result = withContext(Dispatchers.IO) {
            runCatching {
                FileInputStream(item.file).use { writeDocument(it, temp.path, password, ExceptionMapper.getInstance().defaultPassword) } &&
                    temp.renameTo(item.file)
            }.also { temp.delete() }
        }
        SetPasswordCoroutine(isProgress, result.getOrNull(), callback, context, null).invokeSuspend(Unit)
    }
}

/** The remove password dialog's confirm on a document (removePassword, DecryptFileAction). */
class RetryUnlockAction(
    private val dialogState: MutableState<DocumentMenuItem?>,
    private val isProgress: MutableState<Boolean>,
    private val item: DocumentMenuItem,
    private val password: String,
    private val callback: ConvertCallback,
    private val context: Context,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = removePassword(dialogState, isProgress, callback, context, item, password)
}

/** Rename (FileLoadAction): the dialog closes and the progress shows. */
fun resetState(dialogState: MutableState<Any?>, isProgress: MutableState<Any?>) {
    dialogState.value = null
    isProgress.value = true
}

fun readFile(item: DocumentMenuItem, file: File): Result<Boolean> = runCatching { item.file.renameTo(file) }

/** The progress ends and the list refreshes, showing the new name or, when renaming failed, the old one. */
fun updateResult(isProgress: MutableState<Any?>, result: Any?, callback: ConvertCallback, context: Context) {
    isProgress.value = false
    callback.refresh()
}

private fun File.details() =
    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(lastModified())) + "  " + "%.2fMB".format(length() / 1048576.0)

/** The date and size of a document, under its name in the more-sheet. */
@Composable
fun DocumentDetails(document: FileItem) = Text(document.file.details())

/** The date and size of a document row, with the button that opens its more-sheet. */
@Composable
fun File.FileExplorerRowDetails(onClickMore: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(details(), Modifier.weight(1f))
        IconButton(onClickMore, Modifier.height(24.dp)) { Icon(Icons.Filled.MoreVert, null) }
    }
}

object DocumentsComposables {
    val topBar: @Composable () -> Unit = { TopBar(title = { Text("文档管理") }) }
    val sheetDragHandle: @Composable () -> Unit = { DragHandle() }
    val listHeader: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(5.dp)) }
    val listFooter: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(15.dp)) }
}
