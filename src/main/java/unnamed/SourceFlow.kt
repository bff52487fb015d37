/*
 * Emits items from a stored source when collected, picking its behavior by mode on each
 * collection, so every collector starts over from the beginning. The suppression gives access to
 * SafeCollector, which kotlinx.coroutines keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed
import kotlinx.coroutines.flow.internal.SafeCollector

import java.io.Serializable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Cold flow: mode 0 emits each item of an Iterable, mode 1 emits a single value,
// any other mode runs a collecting block against a safe collector.
class SourceFlow : Flow<Any?> {
    val mode: Int
    val source: Any?

    constructor(collectTo: suspend FlowCollector<Any?>.() -> Unit) {
        // The block constructor always sets mode 2, which selects the else branch in collect.
        mode = 2
        source = collectTo
    }

    constructor(source: Serializable, mode: Int) {
        this.mode = mode
        this.source = source
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                // A source that is not Iterable fails here with ClassCastException.
                for (value in source as Iterable<*>) {
                    collector.emit(value)
                }
            }
            1 -> collector.emit(source)
            else -> {
                // SafeCollector checks that emissions stay in the collector's context.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(
                        safeCollector,
                    )
                } finally {
                    // Runs even when the block throws, so the collector is always released.
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }
}
