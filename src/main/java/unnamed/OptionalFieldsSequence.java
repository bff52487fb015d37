package unnamed;

public final class OptionalFieldsSequence extends Asn1Encodable {
    @Override
    public final Asn1Primitive toASN1Primitive() {
        // Fields are written in the order the constructor reads them, so output parses back the
        // same way.
        Asn1VectorBuilder v = new Asn1VectorBuilder(3);
        if (this.firstField != null) {
            v.add(this.firstField);
        }

        if (this.secondField != null) {
            // The tag is implicit (false), matching how the constructor reads tag 0.
            v.add(new DerTagged(false, 0, this.secondField));
        }

        if (this.thirdField != null) {
            v.add(new DerTagged(false, 1, this.thirdField));
        }

        // Null fields are left out, so an object with no fields encodes as an empty sequence.
        return new DerSequence(v);
    }

    public OptionalFieldsSequence(Asn1Sequence seq) {
        int size = seq.size();
        int startIndex = 0;
        // At most three elements: one optional untagged field plus tags 0 and 1.
        if (size > 3) {
            throw new IllegalArgumentException(Asn1Messages.withSize(seq, new StringBuilder("Bad sequence size: ")));
        } else {
            // The first field is untagged and optional; the others are tagged 0 and 1.
            if (!(seq.getObjectAt(0) instanceof Asn1Tagged)) {
                this.firstField = FirstType.getInstance(seq.getObjectAt(0));
                startIndex++;
            }

            // Every element after the optional first one is read as tagged. A repeated tag
            // replaces the earlier field instead of failing.
            for (int i = startIndex; i != seq.size(); ++i) {
                Asn1Tagged tagged = Asn1Tagged.getInstance(seq.getObjectAt(i));
                switch (tagged.tagNo) {
                    case 0:
                        // Tag 0 is implicit, so its content is reread as a sequence.
                        this.secondField = SecondType.getInstance((Asn1Sequence) Asn1Sequence.TYPE.fromTagged(tagged, false));
                        break;
                    case 1:
                        this.thirdField = ThirdType.getInstance(tagged);
                        break;
                    default:
                        // Any tag other than 0 or 1 is rejected.
                        throw new IllegalArgumentException("Bad tag number: " + tagged.tagNo);
                }
            }

        }
    }

    public FirstType firstField;
    public SecondType secondField;
    public ThirdType thirdField;

}
