/*
 * Clears both states on the main thread and runs fetchSource on the IO dispatcher. Back on the
 * main thread, it passes the result with id to applyResult; this function never sets loading
 * again.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun SourceLoader.LoadAndApplyContinuation(
	loading: MutableState<Any?>,
	id: MutableState<Any?>,
	viewModel: ConvertCallback,
	context: Context
) {
	withContext(Dispatchers.Main) {
		loading.value = null
		id.value = null
	}

	val result: Result<Any?> = withContext(Dispatchers.IO) {
		fetchSource()
	}

	withContext(Dispatchers.Main) {
		applyResult(id, result, viewModel, context)
	}
}
