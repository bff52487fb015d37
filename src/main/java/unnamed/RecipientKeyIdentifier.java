/*
 * Bouncy Castle ASN.1 model of a recipient key identifier: a required octet-string key identifier,
 * followed by an optional GeneralizedTime and an optional OtherKeyAttribute. The constructor
 * parses a sequence by its size, and toASN1Primitive writes the present fields back as a DER
 * sequence.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.cms.OtherKeyAttribute;

public final class RecipientKeyIdentifier extends Asn1Encodable {
    public final ASN1OctetString keyIdentifier;
    public ASN1GeneralizedTime date;
    public OtherKeyAttribute other;

    public RecipientKeyIdentifier(ASN1Sequence seq) {
        this.keyIdentifier = ASN1OctetString.getInstance(seq.getObjectAt(0));
        // A one-element sequence leaves date and other null, and any size above three is rejected.
        switch (seq.size()) {
            case 1:
                return;
            case 2:
                // With two elements, the type of the second decides which optional field it fills.
                if (seq.getObjectAt(1) instanceof ASN1GeneralizedTime) {
                    this.date = ASN1GeneralizedTime.getInstance(seq.getObjectAt(1));
                    return;
                } else {
                    this.other = OtherKeyAttribute.getInstance(seq.getObjectAt(1));
                    return;
                }
            case 3:
                this.date = ASN1GeneralizedTime.getInstance(seq.getObjectAt(1));
                this.other = OtherKeyAttribute.getInstance(seq.getObjectAt(2));
                return;
            default:
                throw new IllegalArgumentException("Invalid RecipientKeyIdentifier");
        }
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector c = new ASN1EncodableVector(3);
        c.add(this.keyIdentifier);
        // Null fields are left out, so the output has one to three elements in the fixed field
        // order.
        if (this.date != null) {
            c.add(this.date);
        }
        if (this.other != null) {
            c.add(this.other);
        }
        return new DERSequence(c);
    }
}
