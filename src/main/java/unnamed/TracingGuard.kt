package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared tails of the decompiled Java composables: each does its part and answers whether a
 * trace is in progress, so the caller can end its trace event.
 */
object TracingGuard {
    /**
     * A spacer of the given height in dp.
     */
    @JvmStatic
    @Composable
    fun emitAndCheckTracing(height: Int, modifier: Modifier): Boolean {
        Spacer(modifier.height(height.dp))
        return isTraceInProgress()
    }

    /**
     * Closes an inlined Column: its inner group, content group, node and the two layout groups.
     */
    @JvmStatic
    fun endColumnAndCheckTracing(composer: Composer): Boolean {
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        return isTraceInProgress()
    }
}
