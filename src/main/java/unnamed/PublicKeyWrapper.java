/*
 * Recipient identifier matched by certificate issuer, serial number and key identifier.
 * Key-transport recipient entries are compared through their own recipient ids. Anything else is
 * matched by the certificate selector, and equality, hashing and cloning also go through that
 * selector.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.selector.X509CertificateHolderSelector;
import org.bouncycastle.cms.KeyTransRecipientInformation;
import org.bouncycastle.cms.RecipientId;

public final class PublicKeyWrapper extends RecipientId {
    public final X509CertificateHolderSelector key;

    public PublicKeyWrapper(X500Name issuer, BigInteger serialNumber, byte[] keyId) {
        this(new X509CertificateHolderSelector(issuer, serialNumber, keyId));
    }

    public PublicKeyWrapper(X509CertificateHolderSelector key) {
        // Registers this id with RecipientId as the key-transport kind.
        super(keyTrans);
        this.key = key;
    }

    @Override
    public boolean match(Object obj) {
        if (obj instanceof KeyTransRecipientInformation) {
            // For key-transport entries, the match is equality of the entry's recipient id with
            // this one, and that equality is decided by the selectors.
            return ((KeyTransRecipientInformation) obj).getRID().equals(this);
        }
        return this.key.match(obj);
    }

    @Override
    public Object clone() {
        return new PublicKeyWrapper(this.key);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PublicKeyWrapper)) {
            return false;
        }
        PublicKeyWrapper other = (PublicKeyWrapper) o;
        return this.key.equals(other.key);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }
}
