package unnamed;

public final class RecipientKeyIdentifier extends Asn1Encodable {
    public final OctetStringValue keyIdentifier;
    public Asn1Time date;
    public OtherKeyAttributeValue other;

    /**
     * Accepts 1 to 3 elements: keyIdentifier first, then an optional date and an optional other.
     * With two elements, the type of the second decides which field it fills.
     */
    public RecipientKeyIdentifier(Asn1Sequence seq) {
        this.keyIdentifier = OctetStringValue.fromObject(seq.elementAt(0));
        switch (seq.size()) {
            case 1:
                return;
            case 2:
                if (seq.elementAt(1) instanceof Asn1Time) {
                    this.date = Asn1Time.fromObject(seq.elementAt(1));
                    return;
                } else {
                    this.other = OtherKeyAttributeValue.fromObject(seq.elementAt(1));
                    return;
                }
            case 3:
                this.date = Asn1Time.fromObject(seq.elementAt(1));
                this.other = OtherKeyAttributeValue.fromObject(seq.elementAt(2));
                return;
            default:
                throw new IllegalArgumentException("Invalid RecipientKeyIdentifier");
        }
    }

    @Override
    public final Asn1Primitive toASN1Primitive() {
        // Fields left null are omitted, so re-encoding keeps the shape of the parsed sequence.
        Asn1VectorBuilder c = new Asn1VectorBuilder(3);
        c.add(this.keyIdentifier);
        if (this.date != null) {
            c.add(this.date);
        }
        if (this.other != null) {
            c.add(this.other);
        }
        return new DerSequence(c);
    }
}
