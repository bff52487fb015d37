/*
 * Sends TLS frames from an actor's channel to the raw output, encrypting each frame that follows a
 * ChangeCipherSpec frame. When the channel ends or fails, it writes a two-byte alert record and
 * closes the output.
 */
package unnamed

import kotlinx.coroutines.channels.ActorScope

class AlertOnFailureCollector(
    private val session: SecureConnection,
    private val output: RawOutputChannel
) : suspend (ActorScope<TlsFrame>) -> Unit {

    override suspend fun invoke(scope: ActorScope<TlsFrame>) {
        var useCipher = false
        try {
            for (rawRecord in scope.channel) {
                try {
                    // The ChangeCipherSpec frame itself goes out unencrypted, because the flag is
                    // set only after that frame's record is chosen.
                    val record = if (useCipher) session.cipher.encrypt(rawRecord) else rawRecord
                    if (rawRecord.type == TlsFrameType.ChangeCipherSpec) {
                        useCipher = true
                    }
                    output.writeRecord(record)
                } catch (cause: Throwable) {
                    // A write or encryption failure closes the channel with its cause, which ends
                    // the loop, so the finally block still runs.
                    scope.channel.close(cause)
                }
            }
        } finally {
            // Close-notify alert: warning level (1), description 0
            val builder = PacketBuilder()
            val packet = try {
                builder.writeByte(1)
                builder.writeByte(0)
                builder.build()
            } catch (cause: Throwable) {
                builder.close()
                throw cause
            }
            output.writeRecord(TlsFrame(TlsFrameType.Alert, packet))
            output.close()
        }
    }
}
