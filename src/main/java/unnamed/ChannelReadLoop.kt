/*
 * Pumps bytes from a readable channel into a ByteChannel sink until end of stream. A zero-byte
 * read flushes the sink and suspends in the selector with READ interest set; a positive read
 * clears that interest and writes the bytes out. On exit, whether normal or failing, the buffer
 * goes back to the pool and a socket channel has its input side shut down.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import java.nio.ByteBuffer
import java.nio.channels.ClosedChannelException
import java.nio.channels.ReadableByteChannel
import java.nio.channels.SocketChannel
import io.ktor.network.selector.Selectable
import io.ktor.network.selector.SelectableBase
import io.ktor.network.selector.SelectInterest as Interest
import io.ktor.network.selector.SelectorManager
import io.ktor.network.sockets.SocketOptions.TCPClientSocketOptions
import io.ktor.network.sockets.java7NetworkApisAvailable
import io.ktor.network.util.createTimeout
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.close
import io.ktor.utils.io.pool.ObjectPool

/**
 * Read a complete loop from a [ReadableByteChannel] and release the [ByteBuffer] afterwards.
 * Any intermediate read operation is transmitted to [ByteChannel.writeFully].
 *
 * @param source Optional source of the read timeout.
 * @param sink Receiver of the bytes read.
 * @param ioSession Session passed to [SelectorManager.select].
 * @param readChannel [ReadableByteChannel] to read from.
 * @param waiter [SelectorManager] for [ReadableByteChannel.read] when returns 0.
 */
internal suspend fun WriterScope.channelReadLoop(
    source: TCPClientSocketOptions?,
    sink: ByteChannel,
    ioSession: Selectable,
    readBuffer: ByteBuffer,
    bufferPool: ObjectPool<ByteBuffer>,
    readChannel: ReadableByteChannel,
    waiter: SelectorManager,
) {
    try {
        var totalNumber = 0
        // A timeout exists only when the socket options carry a socketTimeout; otherwise each wait
        // for data has no time limit.
        val timeoutJob = if (source?.socketTimeout != null) {
            createTimeout("reading", source.socketTimeout, onTimeout = SocketTimeoutReporter(sink, null) as suspend () -> Unit)
        } else {
            null
        }
        while (true) {
            if (timeoutJob == null) {
                while (readChannel.read(readBuffer).also { totalNumber = it } == 0) {
                    sink.flush()
                    (ioSession as SelectableBase).interestOp(Interest.READ, true)
                    waiter.select(ioSession, Interest.READ)
                }
            } else {
                // The timer is started before each read-and-wait cycle and stopped in the finally,
                // so it measures only the time spent waiting for data, not the time spent writing
                // to the sink.
                timeoutJob.start()
                try {
                    while (readChannel.read(readBuffer).also { totalNumber = it } == 0) {
                        sink.flush()
                        (ioSession as SelectableBase).interestOp(Interest.READ, true)
                        waiter.select(ioSession, Interest.READ)
                    }
                } finally {
                    timeoutJob.stop()
                }
            }
            // Minus one means end of stream; zero never reaches here because the inner loop keeps
            // waiting until a read returns something else.
            if (totalNumber == -1) break
            (ioSession as SelectableBase).interestOp(Interest.READ, false)
            // Flip limits the buffer to the bytes just read, so 100 bytes read into an 8192-byte
            // buffer writes exactly 100; clear then readies the buffer for the next read.
            readBuffer.flip()
            sink.writeFully(readBuffer)
            readBuffer.clear()
        }
        // Reached only at end of stream; an exception skips closing the sink and finishing the
        // timeout.
        sink.close()
        timeoutJob?.finish()
    } finally {
        bufferPool.recycle(readBuffer)
        if (readChannel is SocketChannel) {
            try {
                if (java7NetworkApisAvailable) readChannel.shutdownInput()
                else readChannel.socket().shutdownInput()
            } catch (_: ClosedChannelException) {} // ignore
        }
    }
}
