/*
 * Decrypts a document in place: a password check writes a scratch copy into the cache, and on
 * success that copy replaces the original file. The outcome comes back as a Result, where false
 * means neither password attempt worked and failure carries any thrown error.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import unnamed.DocumentMenuItem as LocalDocument
import unnamed.SharedUtils2

import java.io.File
import kotlinx.coroutines.withContext

class DecryptFileAction(
    private val inputHolder: LocalDocument,
    private val password: String
) {
    suspend operator fun invoke(): Result<Boolean> {
        // Uses the first external cache directory, or the temporary directory when none is listed.
        val file = SharedUtils2.externalCacheDirectories.firstOrNull() ?: SharedUtils2.temporaryDirectory
        val file2 = File(File(file, "misc"), "decrypt.${inputHolder.file.extension}")
        // Removes a leftover from an earlier run so the check starts with no destination file.
        if (file2.exists()) file2.delete()
        return try {
            val pdfPath = inputHolder.file.absolutePath
            val destinationPath = file2.absolutePath
            val defaultPassword = ExceptionMapper.getInstance().defaultPassword
            // First try the given password with the default one, then the given password alone.
            val res = withContext(Dispatchers.IO) {
                PdfPasswordCheck(
                    destinationPath,
                    pdfPath,
                    password,
                    defaultPassword, null
                ).invokeSuspend(Unit) as Boolean
            } || withContext(Dispatchers.IO) {
                PdfPasswordCheck(
                    destinationPath,
                    pdfPath,
                    null,
                    password, null
                ).invokeSuspend(Unit) as Boolean
            }
            if (res) {
                // renameTo can fail, for example across file systems, so copying with overwrite
                // and then deleting the scratch file does the replacement instead.
                if (!file2.renameTo(inputHolder.file)) {
                    file2.copyTo(inputHolder.file, overwrite = true)
                    file2.delete()
                }
            }
            Result.success(res)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
