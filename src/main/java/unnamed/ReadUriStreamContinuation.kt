package unnamed

import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun Context.ReadUriStreamContinuation(
	uri: Uri
): Boolean? {
	// Null when no stream opens; a document that cannot be opened counts as encrypted. The stream is closed even if reading throws.
	return contentResolver.openInputStream(uri)?.use { inputStream ->
		withContext(Dispatchers.IO) {
			// 실제 읽기
			runCatching {
				PdfDocument(PdfReader(inputStream)).use { it.reader.isEncrypted }
			}.getOrDefault(true)
		}
	}
}
