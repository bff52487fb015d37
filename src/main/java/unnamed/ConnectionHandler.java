/*
 * Base callback for an okhttp HTTP/2 connection. Subclasses must implement handle for incoming
 * streams and may override the onSettings hook. DEFAULT_HANDLER is a shared instance that accepts
 * no streams.
 */
package unnamed;

import java.io.IOException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.Settings;

public abstract class ConnectionHandler {
    public abstract void handle(Http2Stream stream) throws IOException;
    public void onSettings(Http2Connection connection, Settings settings) {
        // Does nothing by default.
    }
    public static final ConnectionHandler DEFAULT_HANDLER = new ConnectionHandler() {
        // Refuses every incoming stream.
        @Override
        public void handle(Http2Stream stream) throws IOException {
            stream.close(ErrorCode.REFUSED_STREAM, null);
        }
    };
}
