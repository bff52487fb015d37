/*
 * Counts every emitted value in a shared counter and routes values by that count, either through
 * emitNow or straight to collector.emit.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

private class ThrottledCollector(
    private val counter : CounterHolder,
    private val requestInt : Int,
    private val collector : FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val currentItem : Int = ++counter.count
        // With requestInt 3, values one and two go straight to collector, and the third and later
        // go through emitNow.
        if (currentItem >= requestInt) {
            emitNow(
                collector = collector,
                value = value
            )
        } else {
            collector.emit(value)
        }

    }
}
