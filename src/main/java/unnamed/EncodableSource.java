package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.cms.CMSProcessable;
import org.bouncycastle.util.Arrays;

public final class EncodableSource implements CMSProcessable {
    public int kind;
    public final Object inner;
    public final Object content;

    /**
     * kind selects how content is used: 0 means raw bytes, 1 delegates to content as an
     * EncodableSource, any other value means a p.
     */
    public EncodableSource(ASN1ObjectIdentifier asn1Encodable, Object bytes, int kind) {
        this.kind = kind;
        this.inner = asn1Encodable;
        this.content = bytes;
    }

    public final Object getContent() {
        int kind = this.kind;
        Object storage = this.content;
        switch (kind) {
            case 0: {
                return Arrays.clone((byte[]) storage);
            }
            case 1: {
                return ((EncodableSource) storage).getContent();
            }
            default: {
                return (ASN1Encodable) storage;
            }
        }
    }

    public final void write(OutputStream outputStream) throws IOException {
        int kind = this.kind;
        Object storage = this.content;
        switch (kind) {
            default: {
                ASN1Encodable der = (ASN1Encodable) storage;
                // For a j0, every element is written with its full DER encoding, header included,
                // unlike the single value below.
                if (der instanceof ASN1Sequence) {
                    for (ASN1Encodable element : ASN1Sequence.getInstance(der)) {
                        outputStream.write(element.toASN1Primitive().getEncoded("DER"));
                    }
                    return;
                }
                byte[] encoded = der.toASN1Primitive().getEncoded("DER");
                // skip the identifier and length octets, write only the contents
                int i = 1;
                while ((encoded[i] & 255) > 127) {
                    i++;
                }
                outputStream.write(encoded, i + 1, encoded.length - (i + 1));
                return;
            }
            case 1: {
                ((EncodableSource) storage).write(outputStream);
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
        this(CMSObjectIdentifiers.data, bytes, 0);
    }
}
