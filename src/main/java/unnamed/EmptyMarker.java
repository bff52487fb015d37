/*
 * A CertificateStatus implementation with no fields or methods of its own.
 */
package unnamed;

public final class EmptyMarker implements org.bouncycastle.cert.ocsp.CertificateStatus {}
