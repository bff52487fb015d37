/*
 * Runs the interceptor's response handler on the response, ignoring anything it throws, then reads
 * and drops whatever body content is still unread.
 */
package unnamed

import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel
import io.ktor.util.InternalAPI

class RetryingJob(private val job: ResponseInterceptor, private val httpResponse: HttpResponse) {
    @OptIn(InternalAPI::class)
    suspend fun run() {
        try {
            (job.responseHandler as suspend (HttpResponse) -> Unit)(httpResponse)
        } catch (e: Throwable) {
            // Handler failures are ignored; the worker below is still awaited.
        }

        val responseLength = httpResponse.content as ByteReadChannel

        if (!responseLength.isClosedForRead) {
            responseLength.discard(Long.MAX_VALUE)
        }
    }
}
