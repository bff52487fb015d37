package unnamed

import javax.net.ssl.SSLSocket

import org.bouncycastle.jsse.BCSSLParameters
import org.bouncycastle.jsse.BCSSLSocket

class BcAlpnPlatform : AlpnSocketSupport {
    override fun isBcSocket(socket: SSLSocket): Boolean {
        return socket is BCSSLSocket
    }

    override fun getApplicationProtocol(socket: SSLSocket): String? {
        var alpnResult: String? = null
        // Throws ClassCastException unless the socket is a BCSSLSocket; check isBcSocket first.
        val bcSslSocket = socket as BCSSLSocket
        val applicationProtocol: String? = bcSslSocket.getApplicationProtocol()
        alpnResult = applicationProtocol
        // An empty protocol string is reported as null, so callers see a single "nothing
        // negotiated" value.
        return if (alpnResult == null || alpnResult == "") null else alpnResult
    }

    override fun setApplicationProtocols(socket: SSLSocket, str: String?, list: List<*>) {
        // Sockets that are not BCSSLSocket are left unchanged, without an error.
        if (isBcSocket(socket)) {
            val bcSslSocket = socket as BCSSLSocket
            val sslParameters: BCSSLParameters = bcSslSocket.getParameters()
            val names: Array<String> =
                CollectionArrays.protocolNames(list).toTypedArray()
            sslParameters.setApplicationProtocols(names)
            bcSslSocket.setParameters(sslParameters)
        }
    }

    override fun isSupported(): Boolean {
        return BcPlatform.isSupported()
    }

    companion object {
        @JvmField
        val factory = BcAlpnPlatformFactory()
    }
}
