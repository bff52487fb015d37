package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class ChunkCopyCoroutine(
    private val channel: SuspendingWorker,
    private val firstSink: ErrorReporter,
    private val secondSink: ErrorReporter
) {
    suspend fun run(scope: CoroutineScope) {
        var error: Throwable? = null
        try {
            var source: ChunkSource? =
                if ((channel as StreamChannel).isClosed()) null else (channel as StreamChannel).readChunk(4096L)
            while (source != null) {
                source.use { chunk ->
                    val task1: Deferred<*> = scope.async {
                        SettleEffect(firstSink, chunk, null).run()
                    }
                    val task2: Deferred<*> = scope.async {
                        ProcessRequestContinuation(secondSink, chunk, null).run()
                    }
                    ResultUtils.awaitAll(listOf(task1, task2)) // 等待所有完成
                }
                source =
                    if ((channel as StreamChannel).isClosed()) null else (channel as StreamChannel).readChunk(4096L)
            }
            (channel as StreamChannel).closedCause()?.let { throw it }
        } catch (throwable: Throwable) {
            error = throwable
        }

        if (error != null) {
            try {
                (channel as StreamChannel).fail(error)
                (firstSink as StreamChannel).fail(error)
                (secondSink as StreamChannel).fail(error)
            } finally {
                ChannelUtils.closeChannel(firstSink)
                ChannelUtils.closeChannel(secondSink)
            }
        } else {
            ChannelUtils.closeChannel(firstSink)
            ChannelUtils.closeChannel(secondSink)
        }
    }
}
