package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * What launchHE runs: block, then onComplete. A failure of block goes to onError instead of the
 * scope, and onComplete still runs after it.
 */
class LaunchHEBuilder {
    var block: (suspend CoroutineScope.() -> Unit)? = null
    var onComplete: (() -> Unit)? = null
    var onError: ((Throwable) -> Unit)? = null
}

fun CoroutineScope.launchHE(context: CoroutineContext = EmptyCoroutineContext, init: LaunchHEBuilder.() -> Unit): Job {
    val builder = LaunchHEBuilder().apply(init)
    return launch(context) {
        try {
            builder.block?.invoke(this)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            builder.onError?.invoke(e)
        }
        builder.onComplete?.invoke()
    }
}
