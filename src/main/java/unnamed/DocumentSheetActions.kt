package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A document row's "more": the sheet shows that document's menu. */
class StateUpdateContinuation(
    private val tappedItem: MutableState<FileItem?>,
    private val item: FileItem,
    private val sheetState: SheetState,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        tappedItem.value = item
        sheetState.expand()
    }
}
