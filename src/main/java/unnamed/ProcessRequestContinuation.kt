package unnamed

import io.ktor.utils.io.ByteWriteChannel as DataChannel
import io.ktor.utils.io.core.ByteReadPacket as DataPacket

private suspend fun ProcessRequestContinuation(
    channel: DataChannel,
    packet: DataPacket
) {
	// Sends the result of copy(), not the packet object the caller holds.
	channel.writePacket(packet.copy())
}
