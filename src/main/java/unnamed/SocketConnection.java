/*
 * Bundles a ktor socket with its read and write channels; only the socket is null-checked, so
 * either channel may be null.
 */
package unnamed;

import io.ktor.network.sockets.Socket;
import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.ByteWriteChannel;
import kotlin.jvm.internal.Intrinsics;

public final class SocketConnection {
    public final Socket socket;
    public final ByteReadChannel reader;
    public final ByteWriteChannel writer;

    public SocketConnection(Socket socket, ByteReadChannel reader, ByteWriteChannel writer) {
        Intrinsics.checkNotNullParameter(socket, "socket");
        this.socket = socket;
        this.reader = reader;
        this.writer = writer;
    }
}
