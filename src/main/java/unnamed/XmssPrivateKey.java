package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

public final class XmssPrivateKey implements PrivateKey {
    /**
     * These fields are transient, so default Java serialization does not write them.
     */
    public transient AttributeSet parameters;
    public transient XmssKeyData xmssKey;
    public transient ObjectId algorithmId;

    public XmssPrivateKey(PrivateKeyData keyInfo) throws IOException {
        this.parameters = keyInfo.attributes;
        // algorithmId is the tree-digest identifier taken from the key algorithm parameters.
        this.algorithmId = Asn1Triple.getInstance(keyInfo.keyAlgorithm.b).treeDigest.a;
        this.xmssKey = (XmssKeyData) FileTypeLabels.createKey(keyInfo);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof XmssPrivateKey) {
            XmssPrivateKey other = (XmssPrivateKey) o;
            // Two keys are equal when their tree digests match and their serialised key bytes are
            // equal. hashCode uses the same two parts.
            return this.algorithmId.matches(other.algorithmId) && Arrays.equals(this.xmssKey.toByteArray(), other.xmssKey.toByteArray());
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
            return FileTypeLabels.createKeyInfo(this.xmssKey, this.parameters).getEncoded();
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
        return this.algorithmId.hashCode() + (ByteArrays.hash(this.xmssKey.toByteArray()) * 37);
    }
}
