/*
 * Writes an HTTP request to a byte channel in two steps, using Ktor CIO engine functions that the
 * file-level suppression makes reachable. Headers go out with the two stored flags, and the body
 * goes out with its final flag set to true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import io.ktor.client.engine.cio.writeBody
import io.ktor.client.engine.cio.writeHeaders
import io.ktor.client.request.HttpRequestData
import io.ktor.utils.io.ByteWriteChannel

class DualStepRunner(
    private val request: HttpRequestData,
    private val callback: ByteWriteChannel,
    private val context: kotlin.coroutines.CoroutineContext,
    private val flagFirst: Boolean,
    private val flagSecond: Boolean,
) {
    suspend fun run() {
        // Order is fixed: writeHeaders with both flags, then writeBody with true.
        writeHeaders(request, callback, flagFirst, flagSecond)
        writeBody(request, callback, context, true)
    }
}
