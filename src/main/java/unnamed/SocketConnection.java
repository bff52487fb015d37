package unnamed;

public final class SocketConnection {
    public final SocketHandle socket;
    public final ByteReader reader;
    public final ByteWriter writer;

    /**
     * Only socket is null-checked; reader and writer are stored as given.
     */
    public SocketConnection(SocketHandle socket, IoBuffer reader, IoBuffer writer) {
        Intrinsics.checkNotNullParameter(socket, "socket");
        this.socket = socket;
        this.reader = reader;
        this.writer = writer;
    }
}
