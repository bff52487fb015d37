/*
 * Holds a parsed X.509 certificate together with the extensions from its TBS part, built either
 * from a Certificate object or from its encoded bytes. Both constructors fill the two fields the
 * same way. Identity comes from the certificate alone: equals, hashCode and getEncoded all
 * delegate to it, so two wrappers of equal certificates are interchangeable. isValidAt checks a
 * time against the certificate's validity window.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.Set;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.cert.CertIOException;
import org.bouncycastle.util.Encodable;

public class CertificateWrapper implements Encodable, Serializable {
   public transient Certificate certificate;
   /**
    * Despite its name, this field holds the extensions of the TBS certificate, not an issuer.
    */
   public transient Extensions issuer;

   public CertificateWrapper(Certificate certificate) {
      this.certificate = certificate;
      this.issuer = certificate.getTBSCertificate().getExtensions();
   }

   /**
    * Parses the bytes as one ASN.1 object. If nothing is found, it throws IOException("no content
    * found"). ClassCastException and IllegalArgumentException raised while reading a malformed
    * structure are rethrown as CertIOException, keeping the original as the cause. Other
    * IOExceptions from parsing pass through unchanged.
    */
   public CertificateWrapper(byte[] encoding) throws IOException {
      try {
         ASN1Primitive inStream = ASN1Primitive.fromByteArray(encoding);
         if (inStream == null) {
            throw new IOException("no content found");
         }
         Certificate cert = Certificate.getInstance(inStream);
         this.certificate = cert;
         this.issuer = cert.getTBSCertificate().getExtensions();
      } catch (ClassCastException e) {
         throw new CertIOException("malformed data: " + e.getMessage(), e);
      } catch (IllegalArgumentException e) {
         throw new CertIOException("malformed data: " + e.getMessage(), e);
      }
   }

   public final boolean isValidAt(Date time) {
      // Both bounds are inclusive. A time exactly equal to the start date is not before it, and
      // one equal to the end date is not after it, so both count as valid.
      return !time.before(this.certificate.getStartDate().getDate()) && !time.after(this.certificate.getEndDate().getDate());
   }

   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof CertificateWrapper)) {
         return false;
      } else {
         CertificateWrapper other = (CertificateWrapper)o;
         return this.certificate.equals(other.certificate);
      }
   }

   public final byte[] getEncoded() throws IOException {
      return this.certificate.getEncoded();
   }

   public final int hashCode() {
      return this.certificate.hashCode();
   }
}
