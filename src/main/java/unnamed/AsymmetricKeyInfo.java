package unnamed;

public final class AsymmetricKeyInfo extends Asn1Node {
    public static final AlgorithmRef defaultAlgorithm;
    public final AlgorithmRef algorithm;
    public final byte[] keyData;
    public KeyAttributes attributes;

    static {
        // Built once; encoding leaves out any algorithm equal to this default.
        AlgorithmRef algorithmIdentifier = new AlgorithmRef(DefaultOids.DEFAULT_HASH);
        defaultAlgorithm = algorithmIdentifier;
    }

    public AsymmetricKeyInfo(AlgorithmRef algorithm, byte[] b, KeyAttributes attributes) {
        this.algorithm = algorithm;
        this.keyData = ArrayCopies.copy(b);
        this.attributes = attributes;
    }

    /**
     * Takes at most three elements: an optional algorithm, an octet string and optional
     * attributes. [octets, attrs] puts the key at 0 and the attributes at 1; [alg, octets, attrs]
     * shifts them to 1 and 2.
     */
    public AsymmetricKeyInfo(Asn1SequenceValue sequence) {
        int index = 0;
        if (sequence.size() <= 3) {
            int next = 0 + 1;
            if (sequence.getObjectAt(0) instanceof Asn1OctetsValue) {
                this.algorithm = defaultAlgorithm;
            } else {
                this.algorithm = AlgorithmRef.getInstance(sequence.getObjectAt(0).toASN1Primitive());
                index = next;
            }
            int attributesIndex = index + 1;
            this.keyData = Asn1OctetsValue.getInstance(sequence.getObjectAt(index).toASN1Primitive()).octets;
            if (sequence.size() > attributesIndex) {
                this.attributes = KeyAttributes.getInstance(sequence.getObjectAt(attributesIndex));
                return;
            }
            return;
        }
        // More than three elements is rejected with IllegalArgumentException.
        throw new IllegalArgumentException(TracingGuard.describe(sequence, new StringBuilder("Bad sequence size: ")));
    }

    @Override
    public final Asn1PrimitiveValue toASN1Primitive() {
        Asn1VectorBuilder asn1VectorBuilder = new Asn1VectorBuilder(3);
        AlgorithmRef algorithmIdentifier = defaultAlgorithm;
        AlgorithmRef currentAlgorithm = this.algorithm;
        // The default is omitted, matching the parser, which fills it in when the first element is
        // an octet string.
        if (!currentAlgorithm.equals(algorithmIdentifier)) {
            asn1VectorBuilder.add(currentAlgorithm);
        }
        asn1VectorBuilder.add(new DigestOctets(this.keyData));
        // Attributes are written only when present.
        if (this.attributes != null) {
            asn1VectorBuilder.add(this.attributes);
        }
        return new DerSequenceValue(asn1VectorBuilder);
    }
}
