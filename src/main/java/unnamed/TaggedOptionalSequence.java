package unnamed;

/**
 * SEQUENCE of a NameInfo and an optional value under explicit context tag [0].
 */
public final class TaggedOptionalSequence extends Asn1Encodable {
    public final NameInfo nameInfo;

    @Override
    public final Asn1Primitive toASN1Primitive() {
        Asn1VectorBuilder builder = new Asn1VectorBuilder(2);
        builder.add(this.nameInfo);
        if (this.taggedValue != null) {
            // Explicit tag 0 must match the explicit parse of element 1 in the constructor.
            builder.add(new Asn1TaggedValue(true, 0, this.taggedValue));
        }
        return new DerSequence(builder);
    }

    public TaggedValue taggedValue;

    public TaggedOptionalSequence(NameInfo nameInfo) {
        this.nameInfo = nameInfo;
        this.taggedValue = null;
    }

    public TaggedOptionalSequence(Asn1Sequence seq) {
        ASN1Encodable objectAt = seq.getObjectAt(0);
        NameInfo instance;

        // Accepts an already parsed NameInfo or a raw sequence; a null first element leaves
        // nameInfo null.
        if (objectAt instanceof NameInfo) {
            instance = (NameInfo) objectAt;
            this.nameInfo = instance;
        } else if (objectAt != null) {
            instance = new NameInfo(Asn1Sequence.getInstance(objectAt));
            this.nameInfo = instance;
        } else {
            this.nameInfo = null;
        }
        // Only a two-element sequence carries the tagged value, otherwise it stays null. Element 1
        // must be tagged, or the cast throws.
        if (seq.size() == 2) {
            this.taggedValue = TaggedValue.getInstance((Asn1Tagged) seq.getObjectAt(1), true);
        }
    }
}
