/*
 * Acts as a timeout watchdog: after waiting timeoutMillis, it cancels the Job of the given
 * coroutine context with a request-timeout exception carrying the request URL and its configured
 * timeout.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import io.ktor.client.plugins.HttpRequestTimeoutException as RequestTimeoutException
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.HttpRequestData as RequestData
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job

internal class RequestTimeoutTask(
    private val timeoutMillis: Long,
    private val scope: CoroutineContext,
    private val request: RequestData
) {
    suspend fun run() {
        // delay is cancellable, so if this coroutine is cancelled first, the request Job is never
        // cancelled.
        kotlinx.coroutines.delay(timeoutMillis)

        scope.job.cancel(
            "Request is timed out",
            RequestTimeoutException(
                request.url.toString(),
                request.getCapabilityOrNull(HttpTimeout)?.requestTimeoutMillis
            )
        )
    }
}
