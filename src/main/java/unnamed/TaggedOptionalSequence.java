/*
 * Converts between a DER sequence, made of a CertID followed by an optional [0] explicitly tagged
 * Extensions field, and an object with those two fields. One constructor takes a CertID alone, the
 * other parses an existing sequence, and toASN1Primitive encodes the object again.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.ocsp.CertID;
import org.bouncycastle.asn1.x509.Extensions;

public final class TaggedOptionalSequence extends Asn1Encodable {
    public final CertID nameInfo;

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector builder = new ASN1EncodableVector(2);
        builder.add(this.nameInfo);
        if (this.taggedValue != null) {
            // The tag is written only when extensions are set, as explicit tag 0.
            builder.add(new DERTaggedObject(true, 0, this.taggedValue));
        }
        return new DERSequence(builder);
    }

    public Extensions taggedValue;

    public TaggedOptionalSequence(CertID nameInfo) {
        this.nameInfo = nameInfo;
        this.taggedValue = null;
    }

    public TaggedOptionalSequence(ASN1Sequence seq) {
        ASN1Encodable objectAt = seq.getObjectAt(0);
        CertID instance;

        // An element that is already a CertID is kept as it is; anything else goes through
        // CertID.getInstance.
        if (objectAt instanceof CertID) {
            instance = (CertID) objectAt;
            this.nameInfo = instance;
        } else if (objectAt != null) {
            instance = CertID.getInstance(objectAt);
            this.nameInfo = instance;
        } else {
            this.nameInfo = null;
        }
        // A second element is read only when the sequence has exactly two. It must be an
        // ASN1TaggedObject or the cast fails, and its tag number is taken as given.
        if (seq.size() == 2) {
            this.taggedValue = Extensions.getInstance((ASN1TaggedObject) seq.getObjectAt(1), true);
        }
    }
}
