/*
 * Copies a PDF from a content URI through PdfSanitizer into the file held by fileState, passing
 * the selected items as fonts. run wraps the work in runCatching and deletes the target file
 * unless the result is exactly true.
 */
package unnamed

import unnamed.PdfItem

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.io.File

class ImportFileTask(
    private val fileState: MutableState<File>,
    private val context: Context,
    private val uri: Uri,
    private val selectedItems: SnapshotStateList<PdfItem>
) {
    suspend fun run(): Result<Boolean?> {
        val pdfSanitizer =
            PdfSanitizer()
        return runCatching {
            context.contentResolver.openInputStream(uri)?.use {
                val absolutePath = fileState.value.absolutePath
                val toList = selectedItems.toTypedArray()
                pdfSanitizer.sanitize(it, absolutePath, fonts = toList)
            }
        }.let { r->
            if (r.getOrNull()?:false != true && fileState.value.exists()){
                fileState.value.delete()
            }
            r
        }
    }
}
