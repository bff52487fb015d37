/*
 * Builds the fields of a certificate status entry from a certificate ID, a status, revocation and
 * invalidity dates, and extensions. The main work is converting the given status into an ASN.1
 * CertStatus. Everything is computed once in the constructor and stored in final fields.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Date;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.DERGeneralizedTime;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.ocsp.CertStatus;
import org.bouncycastle.asn1.ocsp.RevokedInfo;
import org.bouncycastle.asn1.x509.CRLReason;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.cert.ocsp.CertificateID;
import org.bouncycastle.cert.ocsp.CertificateStatus;
import org.bouncycastle.cert.ocsp.RevokedStatus;

public final class RevokedCertificateInfo
{
    public final CertificateID issuer;
    public final CertStatus reason;
    public final DERGeneralizedTime revocationTime;
    public final DERGeneralizedTime invalidityTime;
    public final Extensions extensions;

    public RevokedCertificateInfo(CertificateID issuer,
                                  CertificateStatus revoker,
                                  Date         revocationTime,
                                  Date         invalidityTime,
                                  Extensions   extensions)
    {
        this.issuer = issuer;
        // A null revoker gives a default entry, and an EmptyMarker gives unknown (tag 2).
        if (revoker == null)
        {
            this.reason = new CertStatus();
        }
        else
        {
            if (revoker instanceof EmptyMarker)
            {
                this.reason = new CertStatus(2, DERNull.INSTANCE);
            }
            else
            {
                // Any other status is cast to DateTimestamp, so a status of another type throws
                // ClassCastException here. The delegate's RevokedInfo supplies the revocation time
                // and an optional reason.
                RevokedInfo revDetails = ((DateTimestamp)revoker).delegate;
                if (revDetails.getRevocationReason() != null)
                {
                    // The revocation time is read through RevokedStatus and re-wrapped as a
                    // GeneralizedTime for the new RevokedInfo.
                    ASN1GeneralizedTime valuedStr = new ASN1GeneralizedTime(new RevokedStatus(revDetails).getRevocationTime());
                    CRLReason crlReason = ((DateTimestamp)revoker).delegate.getRevocationReason();
                    if (crlReason == null)
                    {
                        throw new IllegalStateException("attempt to get a reason where none is available");
                    }

                    // The reason is rebuilt from its integer code through CRLReason.lookup, so the
                    // new entry carries the same reason code as the delegate.
                    this.reason = new CertStatus(new RevokedInfo(
                            valuedStr,
                            CRLReason.lookup(crlReason.getValue().intValue())
                    ));
                }
                else
                {
                    // Without a reason, the revoked entry carries only the revocation time.
                    ASN1GeneralizedTime valueStr = new ASN1GeneralizedTime(new RevokedStatus(revDetails).getRevocationTime());
                    this.reason = new CertStatus(new RevokedInfo(
                            valueStr,
                            null
                    ));
                }
            }
        }
        // revocationTime is always converted, while a null invalidityTime stays null rather than
        // being encoded.
        this.revocationTime = new DERGeneralizedTime(revocationTime);
        this.invalidityTime = (invalidityTime != null) ? new DERGeneralizedTime(invalidityTime) : null;
        this.extensions = extensions;
    }


}
