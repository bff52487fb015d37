/*
 * Writes the document behind a content URI as a compressed PDF into the docs folder of the storage
 * directory, and keeps the output only when the compressor returns true.
 */
package unnamed

import unnamed.SharedUtils2.storageDirectory as defaultStorageDirectory

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun uriCopyTask(
    fileName: String,
    context: Context,
    uri: Uri,
): Result<Boolean?> {
    val absoluteFile = File(defaultStorageDirectory, "docs").resolve(fileName)
    val result = runCatching {
        // A null stream makes the whole result a success holding null, which also triggers the
        // deletion below; exceptions become a failed Result instead of propagating.
        context.contentResolver.openInputStream(uri)?.use {
            withContext(Dispatchers.IO) {
                PdfImageCompressor(
                    imageScale = 1.0f,
                    jpegQuality = 30,
                    input = it,
                    path = absoluteFile.absolutePath,
                    fixFontNames = false,
                ).compress()
            }
        }
    }
    // Drop the target file unless the copy reported success
    if (result.getOrNull() != true && absoluteFile.exists()) {
        absoluteFile.delete()
    }
    return result
}
