package unnamed

private suspend fun ProcessRequestContinuation(
    channel: DataChannel,
    packet: DataPacket
) {
	// Sends the result of copy(), not the packet object the caller holds.
	channel.send(packet.copy())
}
