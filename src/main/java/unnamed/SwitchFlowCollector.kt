package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SwitchFlowCollector<In, Out>(
  private val upstream: Flow<In>,
  private val transform: Any,
  private val kind: Int,
) : Flow<Out> {
  override suspend fun collect(collector: FlowCollector<Out>) {
    // kind picks how transform is cast and which collector wraps it; any kind outside 0 to 2 uses
    // a non-suspending transform.
    when (kind) {
      0 -> {
        // A new ValueRef for each collect call, so separate collections share no state.
        val valueRef = ValueRef()

        upstream.collect(
          ChannelTransformCollector(
            valueRef,
            collector,
            transform as suspend (value: In) -> Any?,
          ),
        )
      }
      1 -> {
        FilteringCollector(
          transform as suspend (value: Out) -> Boolean,
          collector,
        ).let {
          // An abort raised by this collector ends the collection normally.
          try {
            upstream.collect(it)
          } catch (e: AbortException) {
            // Identity check: aborts owned by other collectors propagate.
            if (e.owner !== it) throw e
          }
        }
      }
      2 -> upstream.collect(SwitchingFlowCollector(2, collector, transform as suspend (value: In) -> Any?))
      else -> upstream.collect(SwitchingFlowCollector(0, collector, transform as (value: In) -> Out))
    }
  }
}
