/*
 * Builds a flow whose collect picks a strategy by kind. Kind 0 drops values while transform
 * returns true, and kind 1 sends them through a FilteringCollector. Kind 2 uses
 * SwitchingFlowCollector mode 2, and any other kind uses mode 0. The suppression gives access to
 * the library-internal AbortFlowException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.internal.AbortFlowException as AbortException

internal class SwitchFlowCollector<In, Out>(
  private val upstream: Flow<In>,
  private val transform: Any,
  private val kind: Int,
) : Flow<Out> {
  override suspend fun collect(collector: FlowCollector<Out>) {
    when (kind) {
      0 -> {
        upstream.dropWhile(
          transform as suspend (value: In) -> Boolean,
        ).collect(collector as FlowCollector<In>)
      }
      1 -> {
        FilteringCollector(
          transform as suspend (value: Any?) -> Boolean,
          collector as FlowCollector<Any?>,
        ).let {
          // An abort raised by this collector ends the collection normally.
          try {
            upstream.collect(it)
          } catch (e: AbortException) {
            // An abort owned by another collector is rethrown, so outer operators still see it.
            if (e.owner !== it) throw e
          }
        }
      }
      2 -> upstream.collect(SwitchingFlowCollector(2, collector, transform as suspend (value: In) -> Any?))
      else -> upstream.collect(SwitchingFlowCollector(0, collector, transform as (value: In) -> Out))
    }
  }
}
