/*
 * Passes the preview's image paths and options to a PdfImageExporter on the IO dispatcher, writing
 * to pdfFile's path. Any exception becomes a failed Result. A false result is treated like an
 * exception, and either case deletes an existing file at that path.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import unnamed.ImageToPDFPreviewState

// Exports the selected images into the PDF file; a failed export removes the file.
suspend fun tempFileCleanupCoroutine(
    pdfFile: MutableState<File>,
    sources: State<ImageToPDFPreviewState>,
): Result<Boolean> {
    // This runs before runCatching, so an exception from ExportOptions reaches the caller instead
    // of becoming a failed Result.
    val options = ExportOptions(sources.value.options)
    return runCatching {
        val pdfPath = pdfFile.value.absolutePath
        val imageFiles = sources.value.images.map { it.file.absolutePath }.toTypedArray()
        val exportKey = ExceptionMapper.getInstance().defaultPassword
        withContext(Dispatchers.IO) {
            PdfImageExporter(pdfPath, options, imageFiles, null, exportKey).export()
        }
    }.also {
        val failed = it.isFailure
        val exportOk = if (failed) null else it.getOrNull()
        if ((failed || exportOk != true) && pdfFile.value.exists()) {
            pdfFile.value.delete()
        }
    }
}
