/*
 * Java PublicKey wrapper for a SPHINCS-256 key, built from an encoded key info whose algorithm
 * parameters name the tree digest. The constructor keeps the tree-digest identifier and decodes
 * the key with PublicKeyFactory. equals and hashCode both combine that identifier with the raw key
 * bytes, so equal keys hash alike. getEncoded produces a SubjectPublicKeyInfo, or builds one by
 * hand from the stored identifier when the key parameters carry no tree digest.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.asn1.SPHINCS256KeyParams;
import org.bouncycastle.pqc.crypto.sphincs.SPHINCSPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;
import org.bouncycastle.util.Encodable;

public final class SphincsPublicKey implements PublicKey, Key {

    /**
     * Both fields are transient, so default Java serialization does not write them.
     */
    public transient ASN1ObjectIdentifier algorithmId;
    public transient SPHINCSPublicKeyParameters publicKeyData;

    public SphincsPublicKey(AlgorithmValuePair keyInfo) throws IOException {
        this.algorithmId = SPHINCS256KeyParams.getInstance(keyInfo.algorithm.getParameters()).getTreeDigest().getAlgorithm();
        // The whole encoded key info is given to PublicKeyFactory, not only the key bytes.
        this.publicKeyData = (SPHINCSPublicKeyParameters) PublicKeyFactory.createKey(keyInfo.getEncoded());
    }

    @Override
    public final boolean equals(Object object1) {
        if (object1 == this) {
            return true;
        }
        if (object1 instanceof SphincsPublicKey) {
            SphincsPublicKey other = (SphincsPublicKey) object1;
            if (!this.algorithmId.equals(other.algorithmId) || !Arrays.equals(this.publicKeyData.getKeyData(), other.publicKeyData.getKeyData())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return "SPHINCS-256";
    }

    @Override
    public final byte[] getEncoded() {
        Encodable asn1Encodable;
        try {
            SPHINCSPublicKeyParameters keyParams = this.publicKeyData;
            // When the parameters know their tree digest, the library factory builds the key info.
            // Otherwise it is assembled here from the sphincs256 identifier, the saved digest
            // identifier and the raw key bytes.
            if (keyParams.getTreeDigest() != null) {
                asn1Encodable = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(keyParams);
            } else {
                AlgorithmValuePair asn1Encodable2 = new AlgorithmValuePair(new AlgorithmIdentifier(PQCObjectIdentifiers.sphincs256, new SPHINCS256KeyParams(new AlgorithmIdentifier(this.algorithmId))), this.publicKeyData.getKeyData());
                asn1Encodable = asn1Encodable2;
            }
            return asn1Encodable.getEncoded();
        } catch (IOException e) {
            // An encoding failure returns null instead of throwing.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        int hashCode = this.algorithmId.hashCode();
        // Example: a key-bytes hash k and an identifier hash h give 37 * k + h.
        return org.bouncycastle.util.Arrays.hashCode(this.publicKeyData.getKeyData()) * 37 + hashCode;
    }
}
