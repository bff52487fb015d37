/*
 * Declares an ASN.1 conversion contract and an abstract base whose encoding, equality and hashing
 * all derive from the subclass's toASN1Primitive(). Both encoders stream that primitive through
 * Bouncy Castle's ASN1OutputStream into a byte array, so subclasses only implement the conversion.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import org.bouncycastle.asn1.ASN1OutputStream;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.util.Encodable;

public interface ASN1Encodable {
    ASN1Primitive toASN1Primitive();
}

abstract class Asn1Encodable implements org.bouncycastle.asn1.ASN1Encodable, Encodable {
    /**
     * The format string selects the encoding rules passed to ASN1OutputStream.create; getEncoded
     * below uses the stream's default rules instead.
     */
    public final byte[] encodeWithFormat(String format) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ASN1OutputStream.create(baos, format).writeObject(toASN1Primitive());
        return baos.toByteArray();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Bouncy Castle encodable compares equal when its primitive matches, which keeps
        // equals consistent with hashCode, since both delegate to the primitive.
        if (o instanceof org.bouncycastle.asn1.ASN1Encodable) {
            return toASN1Primitive().equals(((org.bouncycastle.asn1.ASN1Encodable) o).toASN1Primitive());
        }
        return false;
    }

    @Override
    public abstract ASN1Primitive toASN1Primitive();

    @Override
    public final byte[] getEncoded() throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ASN1OutputStream.create(baos).writeObject(toASN1Primitive());
        return baos.toByteArray();
    }

    @Override
    public int hashCode() {
        return toASN1Primitive().hashCode();
    }
}
