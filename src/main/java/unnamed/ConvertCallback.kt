package unnamed

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

enum class DocumentsScreenMode { Loading, Contents }

/** The documents tab's state: the PDFs of storageDirectory/docs, sorted by name, with their encrypted flag. */
class DocumentsState(val mode: DocumentsScreenMode = DocumentsScreenMode.Loading, @JvmField val files: Array<FileItem> = emptyArray())


/**
 * The documents view model: it lists storageDirectory/docs (listDocs) into uiState. Every tool that
 * writes or removes a document calls refresh() afterwards.
 */
class ConvertCallback(private val context: Context) : ViewModel() {
    private val state = MutableStateFlow(DocumentsState())
    val uiState: StateFlow<DocumentsState> = state

    fun refresh() {
        viewModelScope.launch {
            state.value = DocumentsState(DocumentsScreenMode.Contents, listDocs() ?: emptyArray())
        }
    }
}

class ConvertCallbackFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ConvertCallback(context) as T
}

val LocalConvertCallback = staticCompositionLocalOf<ConvertCallback> {
    RequestExecutor2.throwUninitialized("ConvertCallback")
    throw IllegalStateException()
}
