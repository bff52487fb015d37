/*
 * Writes a copy of packet to channel, so packet itself is not consumed.
 */
package unnamed

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.core.ByteReadPacket

private suspend fun ProcessRequestContinuation(
    channel: ByteWriteChannel,
    packet: ByteReadPacket
) {
	channel.writePacket(packet.copy())
}
