/*
 * An ASN.1 structure holding an optional algorithm identifier, a key octet string and optional
 * IssuerSerial attributes. It is built either from parts or from a parsed sequence, and is encoded
 * back as a DER sequence. SHA-256 is the default algorithm, and both directions use it the same
 * way. The parser assumes it when the first element is an octet string, and the encoder leaves it
 * out when the algorithm equals it.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.IssuerSerial;
import org.bouncycastle.util.Arrays;

public final class AsymmetricKeyInfo extends ASN1Object {
    public static final AlgorithmIdentifier defaultAlgorithm;
    public final AlgorithmIdentifier algorithm;
    public final byte[] keyData;
    public IssuerSerial attributes;

    static {
        AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256);
        defaultAlgorithm = algorithmIdentifier;
    }

    public AsymmetricKeyInfo(AlgorithmIdentifier algorithm, byte[] b, IssuerSerial attributes) {
        this.algorithm = algorithm;
        // Stores a copy of the array, so later changes the caller makes to its own array do not
        // reach this object.
        this.keyData = Arrays.clone(b);
        this.attributes = attributes;
    }

    public AsymmetricKeyInfo(ASN1Sequence sequence) {
        int index = 0;
        // Sequences of up to three elements are parsed and longer ones are rejected below.
        // Example: [octets] gives the default algorithm with the key at index 0; [algId, octets,
        // issuerSerial] gives the key at index 1 and the attributes at index 2.
        if (sequence.size() <= 3) {
            int next = 0 + 1;
            if (sequence.getObjectAt(0) instanceof ASN1OctetString) {
                this.algorithm = defaultAlgorithm;
            } else {
                this.algorithm = AlgorithmIdentifier.getInstance(sequence.getObjectAt(0).toASN1Primitive());
                index = next;
            }
            // index is 0 when the algorithm was defaulted and 1 when it was read, so the key sits
            // at index and any attributes sit directly after it.
            int attributesIndex = index + 1;
            this.keyData = ASN1OctetString.getInstance(sequence.getObjectAt(index).toASN1Primitive()).getOctets();
            // With no element past the key, attributes stays null.
            if (sequence.size() > attributesIndex) {
                this.attributes = IssuerSerial.getInstance(sequence.getObjectAt(attributesIndex));
                return;
            }
            return;
        }
        throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector asn1VectorBuilder = new ASN1EncodableVector(3);
        AlgorithmIdentifier algorithmIdentifier = defaultAlgorithm;
        AlgorithmIdentifier currentAlgorithm = this.algorithm;
        // The default algorithm is omitted from the output, which mirrors the parser filling it
        // back in when the first element is an octet string.
        if (!currentAlgorithm.equals(algorithmIdentifier)) {
            asn1VectorBuilder.add(currentAlgorithm);
        }
        asn1VectorBuilder.add(new DEROctetString(this.keyData));
        // A null attributes field gives a two- or one-element sequence.
        if (this.attributes != null) {
            asn1VectorBuilder.add(this.attributes);
        }
        return new DERSequence(asn1VectorBuilder);
    }
}
