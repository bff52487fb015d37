/*
 * Copies the scope's channel fully into target, then closes target to signal the end of the data.
 */
package unnamed

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.ReaderScope
import io.ktor.utils.io.close
import io.ktor.utils.io.copyTo

private suspend fun DelayedEmitContinuation(
    scope: ReaderScope,
    target: ByteWriteChannel
) {
    scope.channel.copyTo(target, Long.MAX_VALUE)
    target.close()
}
