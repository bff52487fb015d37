/*
 * Cleans a server certificate chain by passing it to the platform's X509TrustManagerExtensions,
 * which checks it against the hostname and returns the chain to use. Validation failures come out
 * as SSLPeerUnverifiedException.
 */
package unnamed

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

internal class AndroidTrustManagerChainCleaner(
    val trustManager: X509TrustManager,
    val trustManagerExtensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {

    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        try {
            @Suppress("UNCHECKED_CAST")
            val x509Chain = (chain as List<X509Certificate>).toTypedArray()
            // The auth type is always "RSA", and the list returned here replaces the chain the
            // peer sent.
            val cleaned = trustManagerExtensions.checkServerTrusted(x509Chain, "RSA", hostname)
            return cleaned
        } catch (e: CertificateException) {
            // The original exception is kept as the cause, so its details survive the change of
            // type.
            throw SSLPeerUnverifiedException(e.message).also { it.initCause(e) }
        }
    }

    /**
     * Equality and hashCode depend only on the identity of trustManager, so two cleaners match
     * only when they wrap the same instance. The extensions object is ignored.
     */
    override fun equals(other: Any?): Boolean =
        other is AndroidTrustManagerChainCleaner && other.trustManager === trustManager

    override fun hashCode(): Int = System.identityHashCode(trustManager)
}
