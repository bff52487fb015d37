/*
 * Observes the state's value as a snapshot flow, wraps it in two TransformingFlow stages, and
 * collects into SnapshotValueCollector.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class SnapshotStateCollector(private val snapshotState: State<*>) {
    suspend fun CoroutineScope.collectSnapshot() {
        TransformingFlow(
            TransformingFlow(snapshotFlow { snapshotState.value }, 4),
            10
        ).collect(SnapshotValueCollector)
    }
}
