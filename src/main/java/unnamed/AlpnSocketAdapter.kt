/*
 * An OkHttp Platform that negotiates ALPN through the JDK SSLParameters API.
 * configureTlsExtensions writes the protocol names onto the socket before the handshake, and
 * getSelectedProtocol reads the agreed protocol afterwards. The companion decides once, at class
 * initialization, whether the runtime offers this API.
 */
package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform

class AlpnSocketAdapter : Platform() {
    override fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // The parameters are fetched, changed and assigned back, because the socket does not see
        // changes to the fetched object until it is reassigned.
        val sslParameters = socket.sslParameters
        sslParameters.applicationProtocols = alpnProtocolNames(protocols).toTypedArray()
        socket.sslParameters = sslParameters
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return try {
            val protocol = socket.applicationProtocol
            // An empty string means no protocol was negotiated and is normalized to null.
            if (protocol == null || protocol == "") {
                return null
            }
            return protocol
        } catch (e: UnsupportedOperationException) {
            null
        }
    }

    companion object {
        val supportsAlpn: Boolean

        init {
            // Java 9 and later report a plain integer such as "11", but Java 8 reports "1.8".
            // toIntOrNull turns that into null, so Java 8 goes to the reflection probe.
            val majorVersion = System.getProperty("java.specification.version")?.toIntOrNull()

            // Without a readable Java version, probe for the ALPN getter instead
            supportsAlpn = if (majorVersion != null) {
                majorVersion >= 9
            } else {
                try {
                    val socketClass = SSLSocket::class.java
                    socketClass.getMethod("getApplicationProtocol")
                    true
                } catch (e: NoSuchMethodException) {
                    false
                }
            }
        }
    }
}
