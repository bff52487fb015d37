/*
 * Clears the selection and sets loading, runs the password removal on the IO dispatcher, then
 * clears loading and shows a success or failure toast.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import unnamed.ConvertCallback as UriCallback

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext

internal suspend fun <T> removePassword(
    selectedState: MutableState<T?>,
    loadingState: MutableState<Boolean>,
    callback: UriCallback,
    context: Context,
    remover: PdfPasswordRemover,
    filePath: String,
) {
    selectedState.value = null
    loadingState.value = true
    return withContext(Dispatchers.IO) {
        // runCatching turns a thrown exception into a failure, which shows the same toast as a
        // false result.
        runCatching { remover.removePassword(context, filePath) }
    }.apply {
        // Loading is cleared for every outcome, before any toast appears.
        loadingState.value = false
    }.fold(
        onSuccess = { success ->
            if (success) {
                // Only a true result refreshes the callback.
                callback.refresh()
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
