package unnamed;

/**
 * ASN.1 structure of version, KEK identifier, key-encryption algorithm and encrypted key, in this
 * fixed order.
 */
public final class KekRecipientInfo extends Asn1Encodable {
    public final Asn1Integer version;
    public final KekIdentifier kekIdentifier;
    public final u2 keyEncryptionAlgorithm;
    public final OctetData encryptedKey;

    /**
     * Indexes 0–3 must follow the order in toASN1Primitive. Element 1 is used as is when it is
     * null or already a KekIdentifier, and parsed when it is a sequence. Any other type throws
     * IllegalArgumentException.
     */
    public KekRecipientInfo(Asn1Sequence sequence) {
        this.version = (Asn1Integer) sequence.getObjectAt(0);
        p element = sequence.getObjectAt(1);
        KekIdentifier identifier;
        if (element == null || element instanceof KekIdentifier) {
            identifier = (KekIdentifier) element;
        } else {
            if (element instanceof Asn1Sequence) {
                identifier = new KekIdentifier((Asn1Sequence) element);
            } else {
                throw new IllegalArgumentException("Invalid KEKIdentifier: " + element.getClass().getName());
            }
        }
        this.kekIdentifier = identifier;
        this.keyEncryptionAlgorithm = u2.g(sequence.getObjectAt(2));
        this.encryptedKey = (OctetData) sequence.getObjectAt(3);
    }

    public static KekRecipientInfo getInstance(TaggedElement tagged, boolean explicit) {
        Asn1Sequence sequence = (Asn1Sequence) Asn1Sequence.TYPE.fromTagged(tagged, explicit);
        if ((Object) sequence instanceof KekRecipientInfo) {
            return (KekRecipientInfo) (Object) sequence;
        }
        // A tagged object that yields no sequence gives null rather than an exception.
        return sequence != null ? new KekRecipientInfo(Asn1Sequence.getInstance(sequence)) : null;
    }

    @Override
    public final Asn1Primitive toASN1Primitive() {
        Asn1VectorBuilder vector = new Asn1VectorBuilder(4);
        vector.add(this.version);
        vector.add(this.kekIdentifier);
        vector.add(this.keyEncryptionAlgorithm);
        vector.add(this.encryptedKey);
        return new DerSequence(vector);
    }
}
