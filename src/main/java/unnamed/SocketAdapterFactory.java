/*
 * Contract for telling whether an SSL socket is supported and wrapping it in an OkHttp socket
 * adapter.
 */
package unnamed;

import javax.net.ssl.SSLSocket;
import okhttp3.internal.platform.android.SocketAdapter;

public interface SocketAdapterFactory {

    boolean matchesSocket(SSLSocket socket);

    SocketAdapter wrapSocket(SSLSocket socket);
}
