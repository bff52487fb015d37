package unnamed

import kotlinx.coroutines.flow.FlowCollector

private typealias Item = Any?
private typealias ItemCollector = FlowCollector<Item>

class FlowForwarder(
    private val upstream: ItemCollector
) {
    /**
     * Suspends for as long as upstream.emit does; adds no buffering itself.
     */
    suspend fun forward(item: Item) {
        upstream.emit(item)
    }
}
