package unnamed;

import java.math.BigInteger;
import java.util.Date;

public final class RevokedCertificateInfo
{
    public final IssuerName    issuer;
    public final CrlEntry reason;
    public final TimeValue  revocationTime;
    public final TimeValue  invalidityTime;
    public final Extensions extensions;

    public RevokedCertificateInfo(IssuerName   issuer,
                                  RevocationReason     revoker,
                                  Date         revocationTime,
                                  Date         invalidityTime,
                                  Extensions   extensions)
    {
        this.issuer = issuer;
        // A null revoker gives a default entry, and an EmptyMarker gives entry 0.
        if (revoker == null)
        {
            this.reason = new CrlEntry();
        }
        else
        {
            if (revoker instanceof EmptyMarker)
            {
                this.reason = new CrlEntry(0);
            }
            else
            {
                // Any other revoker must be a DateTimestamp, or the cast throws
                // ClassCastException.
                RevocationDetails revDetails = ((DateTimestamp)revoker).delegate;
                if (revDetails.reason != null)
                {
                    GeneralizedTime valuedStr = new GeneralizedTime(DateUtils.toDate(revDetails.timestamp));
                    CrlReason crlReason = ((DateTimestamp)revoker).delegate.reason;
                    if (crlReason == null)
                    {
                        throw new IllegalStateException("attempt to get a reason where none is available");
                    }

                    this.reason = new CrlEntry(new RevocationDetails(
                            valuedStr,
                            CrlReason.lookup(new BigInteger(crlReason.value.bytes).intValue())
                    ));
                }
                else
                {
                    GeneralizedTime  valueStr = new GeneralizedTime(DateUtils.toDate(revDetails.timestamp));
                    this.reason = new CrlEntry(new RevocationDetails(
                            valueStr,
                            null
                    ));
                }
            }
        }
        this.revocationTime = new TimeValue(revocationTime);
        // The invalidity time is optional and stays null when none is given.
        this.invalidityTime = (invalidityTime != null) ? new TimeValue(invalidityTime) : null;
        this.extensions = extensions;
    }


}
