package unnamed

import kotlinx.coroutines.CoroutineScope

/** What BlockRunnerCoroutine runs: the block, then the callback when there is one. */
class BlockHolder(val block: suspend CoroutineScope.() -> Unit, val callback: (() -> Unit)?)
