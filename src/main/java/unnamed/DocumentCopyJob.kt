/*
 * Copies the document at the unlock result's uri into a new unique file in the docs folder.
 * CopyFileJob does the copy on the IO dispatcher. The first try passes fileName and
 * ExceptionMapper's default password. If that gives false, the second try passes null and puts
 * fileName last. If no try succeeds, the target is deleted.
 */
package unnamed

import unnamed.UnlockPrompt as PdfUnlockResult

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class DocumentCopyJob(
  private val document: PasswordRepository,
  private val context: Context,
  private val fileName: String,
) {
  suspend fun run(): Result<Boolean> {
    // The cast and the target creation sit outside runCatching, so their exceptions propagate.
    val unlockResult = document as PdfUnlockResult
    val storageDir = File(SharedUtils2.getStorageDirectory(), "docs").createUniqueFile(unlockResult.name)
    val targetPath = storageDir.absolutePath

    val result =
      runCatching {
        val copied =
          context.contentResolver.openInputStream(unlockResult.uri)?.use {
            val tag = ExceptionMapper.getInstance().defaultPassword
            withContext(Dispatchers.IO) {
              CopyFileJob(it, targetPath, fileName, tag).run()
            }
          } ?: false

        // Second attempt with the file name passed in the last position.
        copied ||
          (
            context.contentResolver.openInputStream(unlockResult.uri)?.use {
              withContext(Dispatchers.IO) {
                CopyFileJob(it, targetPath, null, fileName).run()
              }
            } ?: false)
      }

    // Remove the target file when copying failed.
    if (result.isFailure || result.getOrNull() == false) {
      if (storageDir.exists()) {
        storageDir.delete()
      }
    }

    // Errors inside the copy come back as a failed Result and are not thrown.
    return result
  }
}
