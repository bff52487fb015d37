/*
 * Immutable holder of one TLS record: its record type, protocol version and payload packet.
 */
package unnamed;

import io.ktor.network.tls.TLSRecordType;
import io.ktor.network.tls.TLSVersion;
import io.ktor.utils.io.core.ByteReadPacket;
import kotlin.jvm.internal.Intrinsics;

public final class HandshakeRecord {

	public final TLSRecordType type;
	public final TLSVersion version;
	public final ByteReadPacket packet;

	/**
	 * Defaults the version to TLS 1.2.
	 */
	public HandshakeRecord(TLSRecordType type, ByteReadPacket packet) {
		this(type, TLSVersion.TLS12, packet);
	}

	public HandshakeRecord(TLSRecordType type, TLSVersion version, ByteReadPacket packet) {
		// Each argument must be non-null; a null one makes the check throw before any field is
		// set.
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(version, "version");
		Intrinsics.checkNotNullParameter(packet, "packet");
		this.type = type;
		this.version = version;
		this.packet = packet;
	}

}
