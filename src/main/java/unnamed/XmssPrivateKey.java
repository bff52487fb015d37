/*
 * XMSS private key exposed as a JCA PrivateKey. It is built from a PKCS#8 PrivateKeyInfo and keeps
 * three things from it: the attribute set, the tree digest algorithm from the key parameters, and
 * the decoded XMSS parameters. getEncoded rebuilds PKCS#8 from the parameters and attributes.
 * Equality and hashing both use the digest algorithm and the serialized key bytes.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pqc.asn1.XMSSKeyParams;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.pqc.crypto.xmss.XMSSPrivateKeyParameters;

public final class XmssPrivateKey implements PrivateKey {
    /**
     * These fields are transient, so default Java serialization does not write them.
     */
    public transient ASN1Set parameters;
    public transient XMSSPrivateKeyParameters xmssKey;
    public transient ASN1ObjectIdentifier algorithmId;

    public XmssPrivateKey(PrivateKeyInfo keyInfo) throws IOException {
        this.parameters = keyInfo.getAttributes();
        this.algorithmId = XMSSKeyParams.getInstance(keyInfo.getPrivateKeyAlgorithm().getParameters()).getTreeDigest().getAlgorithm();
        this.xmssKey = (XMSSPrivateKeyParameters) PrivateKeyFactory.createKey(keyInfo);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof XmssPrivateKey) {
            XmssPrivateKey other = (XmssPrivateKey) o;
            return this.algorithmId.equals(other.algorithmId) && Arrays.equals(this.xmssKey.toByteArray(), other.xmssKey.toByteArray());
        }
        return false;
    }

    @Override
    public String getAlgorithm() {
        return "XMSS";
    }

    @Override
    public byte[] getEncoded() {
        try {
            // If encoding fails, the method returns null instead of throwing.
            return PrivateKeyInfoFactory.createPrivateKeyInfo(this.xmssKey, this.parameters).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public int hashCode() {
        // The hash adds the digest identifier's hash to 37 times the hash of the serialized key,
        // using the same two values that equals compares.
        return this.algorithmId.hashCode() + (org.bouncycastle.util.Arrays.hashCode(this.xmssKey.toByteArray()) * 37);
    }
}
