@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import io.ktor.client.engine.cio.writeBody
import io.ktor.client.engine.cio.writeHeaders
import io.ktor.client.request.HttpRequestData as es0
import io.ktor.utils.io.ByteWriteChannel as kh

class DualStepRunner(
    private val request: es0,
    private val callback: kh,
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
