/*
 * Serves as a Bouncy Castle CertificateStatus for a revoked certificate by holding an OCSP
 * RevokedInfo, either built from a revocation time and a CRL reason code or supplied ready-made.
 */
package unnamed;

import java.util.Date;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ocsp.RevokedInfo;
import org.bouncycastle.asn1.x509.CRLReason;
import org.bouncycastle.cert.ocsp.CertificateStatus;

public final class DateTimestamp implements CertificateStatus {
   public final RevokedInfo delegate;

   public DateTimestamp(Date date, int value) {
      this.delegate = new RevokedInfo(new ASN1GeneralizedTime(date), CRLReason.lookup(value));
   }

   public DateTimestamp(RevokedInfo delegate) {
      this.delegate = delegate;
   }
}
