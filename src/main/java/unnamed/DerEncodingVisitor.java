/*
 * Visitor that writes ASN.1 values in DER form: each method converts its input to the DER
 * primitive and has that primitive encode itself into this visitor.
 */
package unnamed;

import java.io.IOException;

public final class DerEncodingVisitor extends AbstractVisitor {
    @Override
    public final DerEncodingVisitor self() {
        return this;
    }

    @Override
    public final void visitEncodables(ASN1Encodable[] aSN1EncodableArr) throws IOException {
        // Elements are encoded one after another in array order, and an empty array writes
        // nothing.
        for (ASN1Encodable aSN1Encodable : aSN1EncodableArr) {
            aSN1Encodable.toASN1Primitive().getDerPrimitive().encode(this, true);
        }
    }

    @Override
    public final void visitPrimitive(Asn1Primitive asn1Primitive) throws IOException {
        asn1Primitive.getDerPrimitive().encode(this, true);
    }

    @Override
    public final void visitPrimitives(Asn1Primitive[] asn1PrimitiveArr) throws IOException {
        for (Asn1Primitive asn1Primitive : asn1PrimitiveArr) {
            asn1Primitive.getDerPrimitive().encode(this, true);
        }
    }
}
