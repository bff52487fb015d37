package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.navigation.compose.navigateUp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import java.io.File
import java.util.UUID
import unnamed.ImageToPDFEditorUIState as ImageState
import unnamed.loadThumbnails

suspend fun LoadFilesSuspend(
    loading: MutableState<Boolean>,
    nav: NavController,
    source: State<ImageState>,
    ctx: Context
) {
    loading.value = true
    // Any failure is caught here: nothing navigates, but loading is still reset below, and a
    // cancellation is then passed on.
    val result = kotlin.runCatching {
        val tempDir = withContext(Dispatchers.IO) {
            val tempDestTimeStamp = createTempFolder()
            tempDestTimeStamp
        }
        val uuid = UUID.randomUUID()
        coroutineScope {
            loadThumbnails(source, ctx, tempDir, uuid)
        }
    }
    if (result.isSuccess) {
        // A successful result holds the saved files, which are passed back on navigateUp.
        val files = result.getOrNull()!!
        nav.navigateUp(files.toTypedArray())
    }
    loading.value = false
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
}

/** The folder the edited pictures are written to: <external cache or cache>/album. */
private fun createTempFolder() =
    File(SharedUtils2.externalCacheDirectories.firstOrNull() ?: SharedUtils2.temporaryDirectory, "album").apply { mkdirs() }
