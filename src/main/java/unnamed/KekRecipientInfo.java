/*
 * ASN.1 structure of four elements: version integer, key-encryption-key identifier, key-encryption
 * algorithm and encrypted key. The constructor parses them from a sequence by position, and
 * toASN1Primitive re-encodes them as a DER sequence in the same order, so parsing and encoding
 * keep the same layout.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.cms.KEKIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class KekRecipientInfo extends Asn1Encodable {
    public final ASN1Integer version;
    public final KEKIdentifier kekIdentifier;
    public final AlgorithmIdentifier keyEncryptionAlgorithm;
    public final ASN1OctetString encryptedKey;

    /**
     * Elements 0 to 3 are read by position. A sequence with fewer than four elements, or a wrong
     * type at position 0 or 3, fails with an exception.
     */
    public KekRecipientInfo(ASN1Sequence sequence) {
        this.version = (ASN1Integer) sequence.getObjectAt(0);
        ASN1Encodable element = sequence.getObjectAt(1);
        KEKIdentifier identifier;
        // An already parsed identifier, or null, is kept as is. A raw sequence is converted, and
        // any other type is rejected with its class name in the message.
        if (element == null || element instanceof KEKIdentifier) {
            identifier = (KEKIdentifier) element;
        } else {
            if (element instanceof ASN1Sequence) {
                identifier = KEKIdentifier.getInstance(element);
            } else {
                throw new IllegalArgumentException("Invalid KEKIdentifier: " + element.getClass().getName());
            }
        }
        this.kekIdentifier = identifier;
        this.keyEncryptionAlgorithm = AlgorithmIdentifier.getInstance(sequence.getObjectAt(2));
        this.encryptedKey = (ASN1OctetString) sequence.getObjectAt(3);
    }

    public static KekRecipientInfo getInstance(ASN1TaggedObject tagged, boolean explicit) {
        // explicit selects whether the tag wraps the sequence or replaces the sequence's own tag,
        // following ASN.1 tagging rules.
        ASN1Sequence sequence = ASN1Sequence.getInstance(tagged, explicit);
        if ((Object) sequence instanceof KekRecipientInfo) {
            return (KekRecipientInfo) (Object) sequence;
        }
        // A null sequence yields null instead of an exception.
        return sequence != null ? new KekRecipientInfo(ASN1Sequence.getInstance(sequence)) : null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        // Capacity 4 matches the four fields, and the add order must mirror the positions the
        // constructor reads.
        ASN1EncodableVector vector = new ASN1EncodableVector(4);
        vector.add(this.version);
        vector.add(this.kekIdentifier);
        vector.add(this.keyEncryptionAlgorithm);
        vector.add(this.encryptedKey);
        return new DERSequence(vector);
    }
}
