/*
 * Copies the content behind a Uri into the file fileName inside the docs folder of the storage
 * directory, and deletes that file unless the copy reports true.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CopyUriToDocsCoroutine(fileName: String, context: Context, uri: Uri): Result<Boolean?> {
    val documentDir = File(File(SharedUtils2.getStorageDirectory(), "docs"), fileName)
    val result = runCatching {
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            val targetPath: String = documentDir.absolutePath
            withContext(Dispatchers.IO) {
                // Write errors become false here, so the outer Result fails only when opening the
                // stream throws; a null stream gives success holding null.
                runCatching { File(targetPath).apply { parentFile?.mkdirs() }.outputStream().use { inputStream.copyTo(it) } }.isSuccess
            }
        }
    }
    // Remove the target file unless the copy succeeded
    if ((result.isFailure || result.getOrNull() != true) && documentDir.exists()) {
        documentDir.delete()
    }
    return result
}
