/*
 * Copies a byte channel into two sinks in chunks of at most 4096 bytes, writing each chunk to both
 * sinks at once and waiting for both writes before reading the next chunk. run drives the whole
 * loop and owns both sinks: it always closes them at the end. On any failure, including a source
 * that closed with a cause, it first cancels the source and both sinks with that error.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.core.ByteReadPacket
import kotlinx.coroutines.awaitAll

class ChunkCopyCoroutine(
    private val channel: ByteReadChannel,
    private val firstSink: ByteChannel,
    private val secondSink: ByteChannel
) {
    suspend fun run(scope: CoroutineScope) {
        var error: Throwable? = null
        try {
            var source: ByteReadPacket? =
                if (channel.isClosedForRead) null else channel.readRemaining(4096L)
            while (source != null) {
                source.use { chunk ->
                    val task1: Deferred<*> = scope.async {
                        // Each task writes its own copy, so the two writes never consume the same
                        // packet; use releases the original after awaitAll returns.
                        firstSink.writePacket(chunk.copy())
                    }
                    val task2: Deferred<*> = scope.async {
                        secondSink.writePacket(chunk.copy())
                    }
                    listOf(task1, task2).awaitAll() // 等待所有完成
                }
                source =
                    if (channel.isClosedForRead) null else channel.readRemaining(4096L)
            }
            // A source closed with a cause also ends the loop, so this rethrow sends it down the
            // error path.
            channel.closedCause?.let { throw it }
        } catch (throwable: Throwable) {
            error = throwable
        }

        if (error != null) {
            try {
                channel.cancel(error)
                firstSink.cancel(error)
                secondSink.cancel(error)
            } finally {
                firstSink.close()
                secondSink.close()
            }
        } else {
            firstSink.close()
            secondSink.close()
        }
    }
}
