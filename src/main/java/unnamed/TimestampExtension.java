package unnamed;

public final class TimestampExtension extends Asn1Encodable {
    public final Asn1Integer id;
    public Asn1TimeInfo time;
    public Asn1Time accessTime;

    /**
     * Index 0 holds the id; up to two optional time elements follow it.
     */
    public TimestampExtension(Asn1Sequence asn1Sequence) {
        this.id = Asn1Integer.getInstance(asn1Sequence.getObjectAt(0));
        this.time = null;
        this.accessTime = null;
        if (asn1Sequence.size() > 2) {
            this.time = Asn1TimeInfo.getInstance(asn1Sequence.getObjectAt(1));
            this.accessTime = Asn1Time.getInstance(asn1Sequence.getObjectAt(2));
        } else if (asn1Sequence.size() > 1) {
            ASN1Encodable element = asn1Sequence.getObjectAt(1);
            if (element instanceof Asn1Time) {
                this.accessTime = Asn1Time.getInstance(element);
            } else {
                this.time = Asn1TimeInfo.getInstance(element);
            }
        }
    }

    @Override
    public final Asn1Primitive toASN1Primitive() {
        // Null fields are left out, so the sequence size matches what the parser accepts.
        Asn1VectorBuilder asn1VectorBuilder = new Asn1VectorBuilder(3);
        asn1VectorBuilder.add(this.id);
        Asn1TimeInfo timeInfo = this.time;
        if (timeInfo != null) {
            asn1VectorBuilder.add(timeInfo);
        }
        Asn1Time asn1Time = this.accessTime;
        if (asn1Time != null) {
            asn1VectorBuilder.add(asn1Time);
        }
        return new DerSequence(asn1VectorBuilder);
    }
}
