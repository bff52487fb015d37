/*
 * Suspending callable that collects the given flow until it completes, discarding each emitted
 * value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

class FlowCollectCoroutine(private val flow: Flow<*>): suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect()
    }
}
