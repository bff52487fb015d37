/*
 * Runs a write loop over a channel, then half-closes the socket's output side whether the loop
 * finishes or throws. write sets the WRITE interest on stateHolder to false, hands
 * writeScope.consume a ChannelWriteLoop built from the source, scope, reporter, channel and
 * tracker, and afterwards repeats the interest change and shutdownOutput, rethrowing any failure
 * once that is done.
 */
package unnamed

import java.nio.channels.ClosedChannelException
import java.nio.channels.SocketChannel
import java.nio.channels.WritableByteChannel

class ChannelShutdownWriter(
    private val stateHolder: SelectionTarget,
    private val writeScope: ErrorReporter,
    private val channel: WritableByteChannel,
    private val sourceFlow: WriteSource,
    private val progressTracker: WriteTracker,
){
    suspend fun write(scope: WriterScope) {
        stateHolder.setInterest(IoInterest.WRITE, false)
        try {
            writeScope.consume(
                ChannelWriteLoop(sourceFlow, scope, writeScope, channel, stateHolder, progressTracker, null)
            )
        } catch (e: Throwable) {
            stateHolder.setInterest(IoInterest.WRITE, false)
            shutdownOutput()
            throw e
        }
        stateHolder.setInterest(IoInterest.WRITE, false)
        shutdownOutput()
    }

    private fun shutdownOutput() {
        try {
            if (channel is SocketChannel) {
                // Only SocketChannel outputs are shut down; without platform support the shutdown
                // goes through the underlying socket, and ClosedChannelException is swallowed so
                // an already closed channel cannot hide the original error.
                if (!PlatformFlags.supportsChannelShutdown) {
                    channel.socket().shutdownOutput()
                } else {
                    channel.shutdownOutput()
                }
            }
        } catch (_: ClosedChannelException) {
        }
    }
}
