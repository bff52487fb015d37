@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainCoroutineDispatcher as MainDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.internal.MainDispatcherLoader
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The app's folders, set by the Application at start (documents live in storageDirectory/docs), and
 * the SavedStateHandle-backed state of the view models.
 */
object SharedUtils2 {

    lateinit var storageDirectory: File

    lateinit var temporaryDirectory: File

    lateinit var externalCacheDirectories: Array<File>

    @JvmName("requireStorageDirectory")
    fun getStorageDirectory(): File {
        return storageDirectory
    }

    @JvmStatic
    fun <T : Parcelable?> stateFlowFromHandle(handle: SavedStateHandle, scope: CoroutineScope, parcelable: T): MutableStateFlow<T> {
        val saved = handle.get<T>("model_state")
        val flow = MutableStateFlow(saved ?: parcelable)
        scope.launch(
            (MainDispatcherLoader.dispatcher as MainDispatcher).immediate,
            CoroutineStart.DEFAULT,
            SavedStateSyncBlock(flow, handle, "model_state", null),
        )
        return flow
    }
}

/** The coroutine stateFlowFromHandle starts: writes each value of the flow back into the handle. */
class SavedStateSyncBlock<T>(
    private val flow: MutableStateFlow<T>,
    private val handle: SavedStateHandle,
    private val key: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect { handle[key] = it }
    }
}
