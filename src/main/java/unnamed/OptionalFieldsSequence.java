/*
 * ASN.1 structure with up to three optional fields, parsed from a sequence and encoded back into
 * one. The fields are an untagged GeneralNames, an IssuerSerial under implicit tag 0 and an
 * ObjectDigestInfo under implicit tag 1. The constructor fills whichever fields are present, and
 * toASN1Primitive writes only the non-null ones in that fixed order.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.IssuerSerial;
import org.bouncycastle.asn1.x509.ObjectDigestInfo;

public final class OptionalFieldsSequence extends Asn1Encodable {
    @Override
    public final ASN1Primitive toASN1Primitive() {
        // Capacity 3 matches the largest number of fields the sequence can hold.
        ASN1EncodableVector v = new ASN1EncodableVector(3);
        if (this.firstField != null) {
            v.add(this.firstField);
        }

        if (this.secondField != null) {
            // false makes the tag implicit, matching getInstance(tagged, false) in the
            // constructor, so parsing and encoding use the same tagging.
            v.add(new DERTaggedObject(false, 0, this.secondField));
        }

        if (this.thirdField != null) {
            v.add(new DERTaggedObject(false, 1, this.thirdField));
        }

        return new DERSequence(v);
    }

    public OptionalFieldsSequence(ASN1Sequence seq) {
        int size = seq.size();
        int startIndex = 0;
        // A sequence with more than three elements cannot fit the three fields and is rejected.
        if (size > 3) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        } else {
            // The first field is untagged and optional; the others are tagged 0 and 1.
            if (!(seq.getObjectAt(0) instanceof ASN1TaggedObject)) {
                this.firstField = GeneralNames.getInstance(seq.getObjectAt(0));
                startIndex++;
            }

            // Tags are accepted in any order, and a repeated tag overwrites the earlier field; for
            // example, [0] followed by [0] keeps the second IssuerSerial. Any tag other than 0 or
            // 1 rejects the whole sequence.
            for (int i = startIndex; i != seq.size(); ++i) {
                ASN1TaggedObject tagged = ASN1TaggedObject.getInstance(seq.getObjectAt(i));
                switch (tagged.getTagNo()) {
                    case 0:
                        this.secondField = IssuerSerial.getInstance(tagged, false);
                        break;
                    case 1:
                        this.thirdField = ObjectDigestInfo.getInstance(tagged, false);
                        break;
                    default:
                        throw new IllegalArgumentException("Bad tag number: " + tagged.getTagNo());
                }
            }

        }
    }

    /**
     * A field stays null when absent from the parsed sequence and is then left out of the
     * encoding.
     */
    public GeneralNames firstField;
    public IssuerSerial secondField;
    public ObjectDigestInfo thirdField;

}
