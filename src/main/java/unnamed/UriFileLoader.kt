package unnamed

import unnamed.PDFProcessorUIState

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.io.File

class UriFileLoader (
    private val targetFile: MutableState<File>,
    private val context: Context,
    private val uri: Uri,
    private val state: State<PDFProcessorUIState>
) {

    suspend fun load(): Result<Boolean?> {
        val sanitizer = PdfSanitizer()
        // Null when the URI yields no stream; exceptions are captured rather than thrown.
        val fileBox = runCatching {
            context.contentResolver.openInputStream(uri)?.use { stream ->
                sanitizer.sanitize( stream, targetFile.value.absolutePath, state.value.pages)
            }
        }
        val result = fileBox.getOrNull() == true
        // Anything short of a true result removes the partly written file.
        if( !result && targetFile.value.exists()) {
            targetFile.value.delete()
        }
        return fileBox
    }
}
