/*
 * Sends one HTTP request through Ktor CIO functions and returns the parsed response, handling the
 * Expect/continue exchange. Headers are written first, then the code waits up to one second for
 * the server to send anything on cache. If nothing arrives, the body is written and the response
 * is read. If data arrives early, that response is read and its status decides the next step: 417
 * resends a copy without Expect, 100 sends the body and reads again, and any other status closes
 * the write channel and returns the early response.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext
import io.ktor.client.engine.cio.readResponse
import io.ktor.client.engine.cio.writeBody
import io.ktor.client.engine.cio.writeHeaders
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.client.request.takeFrom
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close

class RetryingRequest(
    private val request: HttpRequestData,
    private val progressCallback: GMTDate,
    private val cache: ByteReadChannel,
    private val callback: ByteWriteChannel,
    private val uploadCallback: ByteWriteChannel,
    private val scope: CoroutineContext,
    private val loggable: Boolean,
) {
    suspend fun run(): HttpResponseData {
        writeHeaders(request, callback, loggable, true)
        // A timeout yields null; otherwise awaitContent has returned because data became readable
        // or the channel closed.
        val result = withTimeoutOrNull(1000) {
            cache.awaitContent()
        }

        // On timeout, writeBody runs and the result of readResponse is returned with no further check.
        if (result == null) {
            writeBody(request, callback, scope, true)
            return readResponse(progressCallback, request, cache, uploadCallback, scope)
        } else {
            // The server answered after seeing only the headers, so this reads that early response
            // before any body has been sent.
            val backupResult = readResponse(
                progressCallback,
                request,
                cache,
                uploadCallback,
                scope
            )

            return when (backupResult.statusCode) {
                HttpStatusCode.ExpectationFailed -> {
                    // The copy without Expect is run through DualStepRunner. Then readResponse is called
                    // again, and its result replaces backupResult.
                    val original = request
                    // 复制原请求并去掉 Expect 头
                    val requestBuilder = HttpRequestBuilder()
                    requestBuilder.takeFrom(original)
                    requestBuilder.headers.remove("Expect")

                    val localRequest = requestBuilder.build()

                    // Runs the resend in the supplied context, and the call suspends until both
                    // steps finish.
                    withContext(scope) {
                        DualStepRunner(
                            localRequest,
                            callback,
                            scope,
                            loggable,
                            true
                        ).run()
                    }

                    // This read passes the original request, not the copy without Expect.
                    readResponse(
                        progressCallback,
                        request,
                        cache,
                        uploadCallback,
                        scope
                    )
                }

                // Runs writeBody, then returns a fresh readResponse result.
                HttpStatusCode.Continue -> {
                    writeBody(request, callback, scope, true)
                    readResponse(
                        progressCallback,
                        request,
                        cache,
                        uploadCallback,
                        scope
                    )
                }

                else -> {
                    // The early response stands as the answer, so no body is written and the write
                    // side is closed.
                    callback.close()
                    backupResult
                }
            }
        }
    }
}
