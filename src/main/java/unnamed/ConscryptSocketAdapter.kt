package unnamed

import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

class ConscryptSocketAdapter : AlpnSocketSupport {
    override fun matchesSocket(socket: SSLSocket): Boolean = Conscrypt.isConscrypt(socket)

    override fun getSelectedProtocol(socket: SSLSocket): String? =
        if (matchesSocket(socket)) Conscrypt.getApplicationProtocol(socket) else null

    override fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<String?>) {
        // Non-Conscrypt sockets are left untouched, just as getSelectedProtocol returns null for
        // them.
        if (matchesSocket(socket)) {
            Conscrypt.setUseSessionTickets(socket, true)
            // Names go through ProtocolHelper.protocolNames before being handed to Conscrypt as an
            // array.
            val protocolsArray = ProtocolHelper.protocolNames(protocols).toTypedArray()
            Conscrypt.setApplicationProtocols(socket, protocolsArray)
        }
    }

    override val isSupported: Boolean get() = ConscryptSupport.isAvailable

    companion object {
        val FACTORY: ProtocolHelper = ProtocolHelper(14, 0)
        val PROVIDER: ConscryptProvider = ConscryptProvider()
    }
}
