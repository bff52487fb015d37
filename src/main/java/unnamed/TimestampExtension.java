/*
 * ASN.1 structure made of an integer followed by an optional free-text element and an optional bit
 * string, decoded from a sequence and re-encoded as DER. The constructor uses position and type to
 * decide which optional fields are present. toASN1Primitive writes back only the non-null ones, in
 * the same order.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.cmp.PKIFreeText;

public final class TimestampExtension extends Asn1Encodable {
    public final ASN1Integer id;
    public PKIFreeText time;
    public ASN1BitString accessTime;

    public TimestampExtension(ASN1Sequence asn1Sequence) {
        this.id = ASN1Integer.getInstance(asn1Sequence.getObjectAt(0));
        this.time = null;
        this.accessTime = null;
        // With three or more elements, positions 1 and 2 are read as text and bit string, and any
        // further elements are ignored.
        if (asn1Sequence.size() > 2) {
            this.time = PKIFreeText.getInstance(asn1Sequence.getObjectAt(1));
            this.accessTime = ASN1BitString.getInstance(asn1Sequence.getObjectAt(2));
        } else if (asn1Sequence.size() > 1) {
            ASN1Encodable element = asn1Sequence.getObjectAt(1);
            if (element instanceof ASN1BitString) {
                this.accessTime = ASN1BitString.getInstance(element);
            } else {
                this.time = PKIFreeText.getInstance(element);
            }
        }
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        // Capacity 3 fits the integer and both optional elements.
        ASN1EncodableVector asn1VectorBuilder = new ASN1EncodableVector(3);
        asn1VectorBuilder.add(this.id);
        PKIFreeText timeInfo = this.time;
        if (timeInfo != null) {
            asn1VectorBuilder.add(timeInfo);
        }
        ASN1BitString asn1Time = this.accessTime;
        if (asn1Time != null) {
            asn1VectorBuilder.add(asn1Time);
        }
        return new DERSequence(asn1VectorBuilder);
    }
}
