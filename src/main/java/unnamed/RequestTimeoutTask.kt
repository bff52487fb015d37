package unnamed

import kotlin.coroutines.CoroutineContext

internal class RequestTimeoutTask(
    private val timeoutMillis: Long,
    private val scope: CoroutineContext,
    private val request: RequestData
) {
    suspend fun run() {
        kotlinx.coroutines.delay(timeoutMillis)

        // Cancels the whole job after the delay. The exception carries the URL and the configured
        // timeout, which is null when no HttpTimeout setting is attached.
        scope.requireJob().cancel(
            "Request is timed out",
            RequestTimeoutException(
                request.url.urlString,
                request.plugin(HttpTimeout)?.timeoutMillis
            )
        )
    }
}
