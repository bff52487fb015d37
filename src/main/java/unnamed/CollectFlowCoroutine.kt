package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlin.jvm.internal.Ref.BooleanRef
import unnamed.SwitchingFlowCollector

/**
 * Stops only through cancellation or an exception thrown while forwarding.
 */
suspend fun FlowCollector<Any?>.collectFlowCoroutiine(
    flow: SharedFlow<Any?>
) {
    // Relays the shared flow into this collector; collecting a shared flow never returns
    flow.collect(SwitchingFlowCollector(BooleanRef(), this))
}
