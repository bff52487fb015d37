/*
 * Wraps a call to alertDetail(1) on the card actions as a suspending action; the scope argument is
 * unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private class SuspendActionInvoker(
    private val actionState: DocumentCardActions,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (actionState as DefaultDocumentCardActions).alertDetail(1)
    }
}
