/*
 * Builds a flow of the observer's snapshot state and maps each value through PipelineStep with
 * transformLatest, so a newer value cancels the running step. It wraps the result in FlowWrapper
 * with 10, drops consecutive results that EquivalenceCheck treats as equal, and collects the rest
 * into CollectorLambda.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

class SnapshotFlowCollector(private val observer: StateObserver) {
    suspend fun run() {
        val componentFlow = snapshotFlow(SnapshotReader(owner = this.observer, index = 2))

        val mappedFlow = FlowWrapper(
            componentFlow.transformLatest(PipelineStep(null, this.observer)),
            10,
        )

        val filteredFlow = mappedFlow.distinctUntilChanged(
            EquivalenceCheck(owner = this.observer, index = 1)
        )

        filteredFlow.collect(CollectorLambda(owner = this.observer, index = 1))
    }
}
