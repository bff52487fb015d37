/*
 * Adapts Bouncy Castle JSSE sockets to OkHttp's ALPN handling: it recognises BCSSLSocket
 * instances, writes the requested protocol names into the socket's parameters and reads back the
 * negotiated one. The companion factory matches a socket only when BouncyCastlePlatform reports
 * support, and creates a new adapter for each socket it wraps.
 */
package unnamed

import javax.net.ssl.SSLSocket

import org.bouncycastle.jsse.BCSSLParameters
import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

class BcAlpnPlatform : SocketAdapter {
    override fun matchesSocket(socket: SSLSocket): Boolean {
        return socket is BCSSLSocket
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        var alpnResult: String? = null
        val bcSslSocket = socket as BCSSLSocket
        val applicationProtocol: String? = bcSslSocket.getApplicationProtocol()
        alpnResult = applicationProtocol
        // Null and the empty string both mean no protocol was agreed, and callers receive null for
        // either.
        return if (alpnResult == null || alpnResult == "") null else alpnResult
    }

    override fun configureTlsExtensions(socket: SSLSocket, str: String?, list: List<Protocol>) {
        if (matchesSocket(socket)) {
            val bcSslSocket = socket as BCSSLSocket
            // The ALPN list takes effect only once the updated parameters are passed back through
            // setParameters.
            val sslParameters: BCSSLParameters = bcSslSocket.getParameters()
            val names: Array<String> =
                Platform.alpnProtocolNames(list).toTypedArray()
            sslParameters.setApplicationProtocols(names)
            bcSslSocket.setParameters(sslParameters)
        }
    }

    override fun isSupported(): Boolean {
        return BouncyCastlePlatform.isSupported
    }

    companion object {
        @JvmField
        val factory = object : SocketAdapterFactory {
            override fun matchesSocket(socket: SSLSocket): Boolean =
                BouncyCastlePlatform.isSupported && socket is BCSSLSocket

            override fun wrapSocket(socket: SSLSocket): SocketAdapter = BcAlpnPlatform()
        }
    }
}
