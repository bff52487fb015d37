package unnamed

import java.nio.ByteBuffer
import java.nio.channels.ClosedChannelException
import java.nio.channels.ReadableByteChannel
import java.nio.channels.SocketChannel

/**
 * Read a complete loop from a [ReadableByteChannel] and release the [ByteBuffer] afterwards.
 * Any intermediate read operation is transmitted to [WriterJob.writeBuffer].
 *
 * @param source Optional source of the read timeout.
 * @param sink Receiver of the bytes read. Must be the [WriterJob] implementation.
 * @param ioSession Session passed to [Waiter.waitFor].
 * @param readChannel [ReadableByteChannel] to read from.
 * @param waiter [Waiter] for [ReadableByteChannel.read] when returns 0.
 */
internal suspend fun CoroutineScopeHolder.channelReadLoop(
    source: ReadSource?,
    sink: ErrorReporter,
    ioSession: IoSession,
    readBuffer: ByteBuffer,
    bufferPool: BufferPool,
    readChannel: ReadableByteChannel,
    waiter: Waiter,
) {
    try {
        var totalNumber = 0
        val timeoutJob = if (source?.timeout != null) {
            createTimeout("reading", source.timeout, SocketTimeoutReporter(sink, null))
        } else {
            null
        }
        while (true) {
            if (timeoutJob == null) {
                while (readChannel.read(readBuffer).also { totalNumber = it } == 0) {
                    (sink as WriterJob).markWaiting(1)
                    (ioSession as IoSessionImpl).updateInterest(Interest.READ, true)
                    waiter.waitFor(ioSession, Interest.READ)
                }
            } else {
                // The timeout covers only the waiting reads. The finally stops it even if a read
                // or wait throws, so it never runs during writeBuffer.
                timeoutJob.start()
                try {
                    while (readChannel.read(readBuffer).also { totalNumber = it } == 0) {
                        (sink as WriterJob).markWaiting(1)
                        (ioSession as IoSessionImpl).updateInterest(Interest.READ, true)
                        waiter.waitFor(ioSession, Interest.READ)
                    }
                } finally {
                    timeoutJob.stop()
                }
            }
            // -1 marks end of stream; any other count is the number of bytes read into readBuffer.
            if (totalNumber == -1) break
            (ioSession as IoSessionImpl).updateInterest(Interest.READ, false)
            // Flip exposes the bytes just read to the sink; clear afterwards lets the next read
            // fill the whole buffer again.
            readBuffer.flip()
            (sink as WriterJob).writeBuffer(readBuffer)
            readBuffer.clear()
        }
        sink.finish()
        timeoutJob?.job?.cancel(null)
    } finally {
        // Runs on normal end and on failure, so the pooled buffer is always returned.
        bufferPool.release(readBuffer)
        if (readChannel is SocketChannel) {
            try {
                if (useShutdownInput) readChannel.shutdownInput()
                else readChannel.socket().shutdownInput()
            } catch (_: ClosedChannelException) {} // ignore
        }
    }
}
