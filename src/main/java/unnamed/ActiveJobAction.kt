/*
 * Runs a cache collection for a request, but only when the scope's context holds an active job;
 * otherwise it throws ActiveJobMissingException.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ActiveJobAction(private val _scope: CoroutineScope, private val context: CacheRequest) {
    suspend operator fun invoke(): Any? {
        val callerJob = _scope.coroutineContext[ContextKeys.JOB] as ActiveJobHandle?
        val isActive = callerJob?.isActive ?: false
        if (!isActive) throw ActiveJobMissingException()
        val scope = _scope as FileCacheScope

        return scope.collectWithCache(context)
    }
}
