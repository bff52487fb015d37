/*
 * Passes each value downstream while the predicate holds and ends collection with
 * AbortFlowException at the first value that fails; the file-level suppression gives access to
 * that internal class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed
import kotlinx.coroutines.flow.internal.AbortFlowException

private typealias FlowSink = kotlinx.coroutines.flow.FlowCollector<Any?>

class FilteringCollector(
    private val predicate: suspend (Any?) -> Boolean,
    private val downstream: FlowSink,
) : FlowSink {
    override suspend fun emit(value: Any?) {
        if (predicate(value)) {
            downstream.emit(value)
        } else {
            throw AbortFlowException(this)
        }
    }
}
