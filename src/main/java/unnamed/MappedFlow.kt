package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A view model's model state flow seen as its UI state; [kind] says which view model's. */
class MappedFlow(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect { collector.emit(map(it)) }

    private fun map(value: Any?): Any? = when (kind) {
        6 -> (value as GalleryPickerState).let { GalleryUiState(it.status, it.albumMedias) }
        else -> throw IllegalArgumentException("MappedFlow kind $kind")
    }
}
