/*
 * Adapts one FlowCollector to behaviours chosen by kind. Kind 0 emits each value mapped through a
 * function, kind 1 stores it in a SavedStateHandle under a string key, and kind 2 runs a suspend
 * function, then forwards the original value. Any other kind treats values as counts that emit
 * START at most once per flag. Casts happen per emit, so the source and target types must match
 * the kind.
 */
package unnamed

import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.flow.SharingCommand
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.FlowCollector

class SwitchingFlowCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as FlowCollector<Any?>).emit((source as (Any?) -> Any?)(value))
            1 -> (target as SavedStateHandle).set(source as String, value)
            2 -> {
                val target = target as FlowCollector<Any?>
                (source as suspend (Any?) -> Any?)(value).also { target.emit(value) }
            }
            else -> emitStartOnce((value as Number).toInt())
        }
    }

    suspend fun emitStartOnce(count: Int) {
        // Counts of zero or below emit nothing. The shared flag allows START only once per
        // BooleanRef.
        if (count > 0) {
            val flag = source as BooleanRef
            if (!flag.element) {
                flag.element = true
                (target as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    val kind: Int
    val source: Any?
    val target: Any?

    constructor(kind: Int, target: Any?, source: Any?) {
        this.kind = kind
        this.target = target
        this.source = source
    }

    constructor(
        flag: BooleanRef,
        collector: FlowCollector<Any?>,
    ) {
        // This constructor fixes kind 3, sending every emitted value to emitStartOnce.
        kind = 3
        source = flag
        target = collector
    }
}
