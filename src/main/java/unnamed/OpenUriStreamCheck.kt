/*
 * Checks whether a content URI starts with the PDF signature: check opens the stream, and
 * processFile reads eight bytes on the IO dispatcher and compares the first five with "%PDF-".
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.InputStream
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class OpenUriStreamCheck(
    private val context: Context,
    private val uri: Uri,
) {
    suspend fun check() = context.contentResolver.openInputStream(uri)?.use {
        it.processFile()
    }
}

private suspend fun InputStream.processFile() = withContext(Dispatchers.IO) {
    val headerBytes = ByteArray(8)
    val bytesRead = read(headerBytes)
    // A single read may return fewer than 8 bytes, which gives false; an unopenable stream makes
    // check return null.
    if (bytesRead < 8) {
        false
    } else {
        val header = String(headerBytes.copyOfRange(0, 8)).substring(0, 5)
        "%PDF-" == header
    }
}
