/*
 * Flow collector that saves the first value the predicate accepts into a shared reference, then
 * aborts the collection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed
import kotlinx.coroutines.flow.internal.AbortFlowException

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ContinuationEmitter<T>(
    private val block: suspend (T) -> Boolean,
    private val collector: Ref.ObjectRef<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Keep the first matching value and stop collecting
        if (block(value)) {
            collector.element = value
            // Collection ends here, so values after the first match never reach the predicate.
            throw AbortFlowException(this)
        }
    }
}
