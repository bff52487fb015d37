/*
 * Copies a document from its content URI into a new, uniquely named file in the "docs" folder of
 * the storage directory. The bytes go through writeDocument on the IO dispatcher, along with the
 * file name and the default key from ExceptionMapper. The Result holds whatever writeDocument
 * returns, or null if no input stream could be opened. The target file is removed on any failure
 * and on any result other than true.
 */
package unnamed

import unnamed.ProtectPrompt

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentCopier(
    private val repository: PasswordRepository,
    private val context: Context,
    private val fileName: String,
) {
    suspend fun copy(): Result<Boolean?> {
        val storageDir = SharedUtils2.getStorageDirectory()
        val docsDir = File(storageDir, "docs")
        val document = repository as ProtectPrompt
        val target = docsDir.createUniqueFile(document.name)
        return runCatching {
            val stream = context.contentResolver.openInputStream(document.uri)
            // A null stream skips the write and yields null, which the success branch below treats
            // as an incomplete copy.
            val result = stream?.use { input ->
                val absolutePath = target.absolutePath
                val key = ExceptionMapper.getInstance().defaultPassword
                withContext(context = Dispatchers.IO) {
                    writeDocument(
                        input,
                        absolutePath,
                        fileName,
                        key,
                    )
                }
            }
            result
        }.onFailure {
            // An exception thrown while opening or writing can leave a partial file behind, so it
            // is removed here.
            if (target.exists()) {
                target.delete()
            }
        }.onSuccess { success ->
            // Drop the copy unless it was written completely.
            if (success != true && target.exists()) {
                target.delete()
            }
        }
    }
}
