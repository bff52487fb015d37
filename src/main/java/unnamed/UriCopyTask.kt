package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

private suspend fun uriCopyTask(
    fileName: String,
    context: Context,
    uri: Uri,
): Result<Boolean?> {
    val absoluteFile = File(defaultStorageDirectory, "docs").resolve(fileName)
    // runCatching turns any thrown exception into a failed result instead of passing it to the
    // caller.
    val result = runCatching {
        // A null stream makes the result Success(null), which the cleanup below treats as a failed
        // copy.
        context.contentResolver.openInputStream(uri)?.use {
            withContext(
                Dispatchers.IO,
                PdfImageCompressor(
                    scaleRatio = 1.0f,
                    quality = 30,
                    ins = it,
                    absolutePath = absoluteFile.absolutePath,
                    null,
                    false,
                ),
            )
        }
    }
    // Drop the target file unless the copy reported success
    if (result.getOrNull() != true && absoluteFile.exists()) {
        absoluteFile.delete()
    }
    return result
}
