package unnamed;

public final class GeneralNamesHolder extends z {
    public final of1 generalNames;
    public lz1 issuerUid;

    public GeneralNamesHolder(j0 asn1Sequence) {
        lz1 uniqueIdentifier;
        p objectAt = asn1Sequence.q(0);
        this.generalNames = objectAt instanceof of1 ? (of1) objectAt : objectAt != null ? new of1(s.o(objectAt)) : null;
        if (asn1Sequence.size() == 2) {
            m0 taggedObject = (m0) asn1Sequence.q(1);
            j0 asn1Sequence2 = (j0) j0.b.c(taggedObject, true);
            if ((Object) asn1Sequence2 instanceof lz1) {
                uniqueIdentifier = (lz1) (Object) asn1Sequence2;
            } else {
                uniqueIdentifier = asn1Sequence2 != null ? new lz1(j0.p(asn1Sequence2)) : null;
            }
            this.issuerUid = uniqueIdentifier;
        }
    }

    @Override
    public final g0 toASN1Primitive() {
        q asn1VectorBuilder = new q(2);
        asn1VectorBuilder.a(this.generalNames);
        lz1 uniqueIdentifier = this.issuerUid;
        if (uniqueIdentifier != null) {
            asn1VectorBuilder.a(new x10(true, 0, uniqueIdentifier));
        }
        return new u10(asn1VectorBuilder);
    }

    public GeneralNamesHolder(of1 generalNames, lz1 uniqueIdentifier) {
        this.generalNames = generalNames;
        this.issuerUid = uniqueIdentifier;
    }
}
