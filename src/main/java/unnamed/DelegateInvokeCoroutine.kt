/*
 * Forwards the collector and value unchanged to the holder's handler.
 */
package unnamed

private suspend fun GalleryViewModelHolder.delegateInvoke(collector: ValueCollector, value: Any?) {
    handler.invoke(collector, value)
}
