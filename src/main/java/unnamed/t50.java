package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Tests whether a socket applies. For a socket that does, wrapSocket supplies its ALPN support.
 */
public interface t50 {

    boolean matchesSocket(SSLSocket socket);

    AlpnSocketSupport wrapSocket(SSLSocket socket);
}
