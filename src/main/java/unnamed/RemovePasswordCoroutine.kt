package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext

private suspend fun removePassword(
    selectedState: MutableState<Uri?>,
    loadingState: MutableState<Boolean>,
    callback: UriCallback,
    context: Context,
    remover: PdfPasswordRemover,
    filePath: String,
) {
    // The selection is cleared and the loading state is shown before the background work starts.
    selectedState.value = null
    loadingState.value = true
    return withContext(DispatchersHolder.background) {
        // Exceptions become a failure result, so a toast is shown on every outcome.
        runCatching { remover.removePassword(context, filePath) }
    }.apply {
        // Loading is cleared for both success and failure, before any toast appears.
        loadingState.value = false
    }.fold(
        onSuccess = { success ->
            if (success) {
                callback.onRemoved()
                Toast.makeText(context, "移除密码成功", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "移除密码失败", Toast.LENGTH_SHORT).show()
            }
        },
        onFailure = {
            Toast.makeText(context, "移除密码失败", Toast.LENGTH_SHORT).show()
        },
    )
}
