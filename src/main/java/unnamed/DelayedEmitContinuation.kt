package unnamed

import io.ktor.utils.io.ByteWriteChannel as DataTarget
import io.ktor.utils.io.ReaderScope as ChannelScope
import io.ktor.utils.io.close
import io.ktor.utils.io.copyTo

private suspend fun DelayedEmitContinuation(
    scope: ChannelScope,
    target: DataTarget
) {
    // Long.MAX_VALUE sets no practical limit on the transfer.
    scope.channel.copyTo(target, Long.MAX_VALUE)
    // finish runs only after transfer returns.
    target.close()
}
