package unnamed;

import java.math.BigInteger;

public final class PublicKeyWrapper extends MatchingSelector {
    public final CertificateSelector key;

    public PublicKeyWrapper(IssuerName issuer, BigInteger serialNumber, byte[] keyId) {
        this(new CertificateSelector(issuer, serialNumber, keyId));
    }

    public PublicKeyWrapper(CertificateSelector key) {
        this.key = key;
    }

    /**
     * A SelectorHolder matches only if its selector equals this wrapper. All other objects are
     * matched by the inner selector.
     */
    @Override
    public boolean match(Object obj) {
        if (obj instanceof SelectorHolder) {
            return ((SelectorHolder) obj).selector.equals(this);
        }
        return this.key.match(obj);
    }

    @Override
    public Object clone() {
        // The copy shares the same CertificateSelector.
        return new PublicKeyWrapper(this.key);
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode depend only on the wrapped selector.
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
