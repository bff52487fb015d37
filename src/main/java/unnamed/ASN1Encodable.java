package unnamed;

public interface ASN1Encodable {
    /**
     * Each encodable type supplies its primitive form for encoding.
     */
    Asn1Primitive toASN1Primitive();
}
