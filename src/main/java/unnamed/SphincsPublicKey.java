package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class SphincsPublicKey implements PublicKey, Key {

    /**
     * Both fields are transient, so default Java serialization writes neither.
     */
    public transient ObjectIdentifier algorithmId;
    public transient SphincsPublicKeyParams publicKeyData;

    public SphincsPublicKey(AlgorithmValuePair keyInfo) throws IOException {
        this.algorithmId = ParametersWrapper.getInstance(keyInfo.algorithm.value).parameters.algorithmId;
        this.publicKeyData = (SphincsPublicKeyParams) KeyReader.readKey(keyInfo);
    }

    @Override
    public final boolean equals(Object object1) {
        if (object1 == this) {
            return true;
        }
        if (object1 instanceof SphincsPublicKey) {
            SphincsPublicKey other = (SphincsPublicKey) object1;
            // Equal only when the algorithm identifiers match and the key bytes are equal element
            // by element.
            if (!this.algorithmId.matches(other.algorithmId) || !Arrays.equals(ArrayCopies.copy(this.publicKeyData.keyBytes), ArrayCopies.copy(other.publicKeyData.keyBytes))) {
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
        Asn1Node asn1Encodable;
        try {
            SphincsKeyParams keyParams = this.publicKeyData;
            // With an encoded form present, key info is built from the parameters; otherwise it
            // pairs the secondary OID, wrapping the algorithm id, with the raw key bytes.
            if (keyParams.encodedForm != null) {
                asn1Encodable = KeyInfoFactory.createKeyInfo(keyParams);
            } else {
                AlgorithmValuePair asn1Encodable2 = new AlgorithmValuePair(new AlgorithmRef(Oids.secondaryOid, new ParametersWrapper(new AlgorithmRef(this.algorithmId))), ArrayCopies.copy(this.publicKeyData.keyBytes));
                asn1Encodable = asn1Encodable2;
            }
            return asn1Encodable.getEncoded();
        } catch (IOException e) {
            // An encoding failure yields null instead of an exception.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        // Matches equals: the key-bytes hash times 37 plus the algorithm hash.
        int hashCode = this.algorithmId.hashCode();
        return ArrayCopies.hash(ArrayCopies.copy(this.publicKeyData.keyBytes)) * 37 + hashCode;
    }
}
