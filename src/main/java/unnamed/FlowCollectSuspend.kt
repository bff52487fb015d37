/*
 * Adapts a ValueCollector into a suspend function that hands each value to collect.
 */
package unnamed

internal class FlowCollectSuspend(private val collector: ValueCollector) :
        suspend (CollectedValue) -> Unit {

    override suspend fun invoke(value: CollectedValue) {
        collector.collect(value)
    }
}
