package unnamed

import android.content.Context
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.io.File
import java.util.UUID

/** Loads all images of [state] concurrently in the receiver scope and returns the results in order. */
internal suspend fun CoroutineScope.loadThumbnails(
    state: State<ImageToPDFEditorUIState>,
    context: Context,
    thumbDir: File,
    sessionId: UUID
) = state.value.images.mapIndexed { index, imageItem ->
    async { loadThumbnail(imageItem, context, thumbDir, sessionId, index) }
}.awaitAll()
