package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class Asn1Encodable implements Asn1Convertible, ByteEncodable {
    public final byte[] encodeWithFormat(String format) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Asn1OutputWriter.create(baos, format).write(toASN1Primitive());
        return baos.toByteArray();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Asn1Convertible) {
            return toASN1Primitive().asn1Equals(((Asn1Convertible) o).toASN1Primitive());
        }
        return false;
    }

    @Override
    public abstract Asn1Primitive toASN1Primitive();

    @Override
    public final byte[] getEncoded() throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        toASN1Primitive().encode(new Asn1OutputWriter(baos), true);
        return baos.toByteArray();
    }

    @Override
    public int hashCode() {
        return toASN1Primitive().hashCode();
    }
}
