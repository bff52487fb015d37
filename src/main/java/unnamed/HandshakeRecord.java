package unnamed;

public final class HandshakeRecord {

	public final RecordType type;
	public final TlsVersion version;
	public final PacketBuffer packet;

	public HandshakeRecord(RecordType type, PacketBuffer packet) {
		// The version defaults to TLS12. All three arguments are rejected when null.
		this(type, TlsVersion.TLS12, packet);
	}

	public HandshakeRecord(RecordType type, TlsVersion version, PacketBuffer packet) {
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(version, "version");
		Intrinsics.checkNotNullParameter(packet, "packet");
		this.type = type;
		this.version = version;
		this.packet = packet;
	}

}
