/*
 * Keeps the animatable in step with the sheet state's mOffset. snapshotFlow re-reads mOffset
 * whenever a snapshot changes it, null values are dropped, and each remaining value is snapped
 * without animation until the collecting coroutine is cancelled.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import unnamed.SheetState

class SnapshotAnimationCollector(
    private val viewModel: SheetState,
    private val animatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { viewModel.mOffset }
            .filterNotNull()
            .collect { offset -> animatable.snapTo(offset) }
    }
}
