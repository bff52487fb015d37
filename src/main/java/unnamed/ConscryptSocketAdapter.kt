/*
 * Adapts Conscrypt-backed SSL sockets to the SocketAdapter contract. Each socket method first
 * checks that the socket really is a Conscrypt socket. For any other socket it does nothing or
 * returns null. The companion factory matches only when the Conscrypt platform is supported, and
 * it creates a new adapter for each socket it wraps.
 */
package unnamed

import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

class ConscryptSocketAdapter : SocketAdapter {
    override fun matchesSocket(socket: SSLSocket): Boolean = Conscrypt.isConscrypt(socket)

    /**
     * Null covers both a non-Conscrypt socket and whatever Conscrypt reports when no application
     * protocol was negotiated.
     */
    override fun getSelectedProtocol(socket: SSLSocket): String? =
        if (matchesSocket(socket)) Conscrypt.getApplicationProtocol(socket) else null

    override fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (matchesSocket(socket)) {
            // Session tickets are switched on in the same guarded step that sets the ALPN list.
            Conscrypt.setUseSessionTickets(socket, true)
            // Names go through Platform.alpnProtocolNames before being handed to Conscrypt as an
            // array.
            val protocolsArray = Platform.alpnProtocolNames(protocols).toTypedArray()
            Conscrypt.setApplicationProtocols(socket, protocolsArray)
        }
    }

    override fun isSupported(): Boolean = ConscryptPlatform.isSupported

    companion object {
        val FACTORY: SocketAdapterFactory = object : SocketAdapterFactory {
            override fun matchesSocket(socket: SSLSocket): Boolean = ConscryptPlatform.isSupported && Conscrypt.isConscrypt(socket)

            // The socket is not stored, so the adapter keeps no per-socket state and checks every
            // socket it is given again.
            override fun wrapSocket(socket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
        }
    }
}
