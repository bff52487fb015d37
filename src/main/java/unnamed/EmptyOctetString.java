/*
 * Singleton ASN.1 element with empty content: its length and its encoding are both computed from
 * zero content bytes, written from one shared empty array, and it reports itself as primitive.
 */
package unnamed;

import java.io.IOException;

public final class EmptyOctetString extends Asn1NullBase {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final EmptyOctetString INSTANCE = new EmptyOctetString();

    @Override
    public final int encodedLength(boolean withTag) {
        return Asn1OutputStream.lengthOfEncoding(0, withTag);
    }

    @Override
    public final void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        out.writeEncoded(EMPTY_BYTES, 5, withTag);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }
}
