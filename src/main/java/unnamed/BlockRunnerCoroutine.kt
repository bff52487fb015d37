/*
 * Runs the holder's block in the calling scope, then its optional callback.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class BlockRunnerCoroutine(
    private val holder: BlockHolder
) {
    suspend fun CoroutineScope.run() {
        holder.block(this)
        holder.callback?.invoke()
    }
}
