package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun Context.ReadUriStreamContinuation(
	uri: Uri
): Boolean? {
	// Null when no stream opens. The stream is closed even if reading throws.
	return contentResolver.openInputStream(uri)?.use { inputStream ->
		withContext(Dispatchers.IO) {
			// 실제 읽기
			inputStream.bufferedReader().useLines { lines ->
				lines.any { it.isNotEmpty() }
			}
		}
	}
}
