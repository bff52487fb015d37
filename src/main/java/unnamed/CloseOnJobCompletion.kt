/*
 * Waits for a job to end or for this coroutine to be cancelled, then always closes the selector
 * manager and waits for its own job to finish.
 */
package unnamed

import io.ktor.network.selector.SelectorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class CloseOnJobCompletion(
    private val job: Job,
    private val closeable: SelectorManager
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            job.join()
        } finally {
            closeable.close()
            closeable.coroutineContext[Job]!!.join()
        }
    }
}
