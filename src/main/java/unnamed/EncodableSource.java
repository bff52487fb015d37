package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class EncodableSource implements yi {
    public int kind;
    public final Object inner;
    public final Object content;

    /**
     * kind selects how content is used: 0 means raw bytes, 1 delegates to inner as an
     * EncodableSource, any other value means a p.
     */
    public EncodableSource(c0 asn1Encodable, Object bytes, int kind) {
        this.kind = kind;
        this.inner = asn1Encodable;
        this.content = bytes;
    }

    public final Object getContent() {
        int kind = this.kind;
        Object storage = this.content;
        switch (kind) {
            case 0: {
                return xr2.q((byte[]) storage);
            }
            case 1: {
                return ((EncodableSource) this.inner).getContent();
            }
            default: {
                return (p) storage;
            }
        }
    }

    public final void write(OutputStream outputStream) throws IOException {
        int kind = this.kind;
        Object storage = this.content;
        switch (kind) {
            default: {
                p der = (p) storage;
                // For a j0, every element is written with its full DER encoding, header included,
                // unlike the single value below.
                if (der instanceof j0) {
                    for (p element : (Iterable<p>) j0.p(der)) {
                        outputStream.write(element.toASN1Primitive().e("DER"));
                    }
                    return;
                }
                byte[] encoded = der.toASN1Primitive().e("DER");
                // skip the identifier and length octets, write only the contents
                int i = 1;
                while ((encoded[i] & 255) > 127) {
                    i++;
                }
                outputStream.write(encoded, i + 1, encoded.length - (i + 1));
                return;
            }
            case 1: {
                ((EncodableSource) this.inner).write(outputStream);
                return;
            }
            case 0: {
                outputStream.write((byte[]) storage);
                return;
            }
        }
    }

    /**
     * Raw bytes use kind 0 with ri.f as inner.
     */
    public EncodableSource(byte[] bytes) {
        this(ri.f, bytes, 0);
    }
}
