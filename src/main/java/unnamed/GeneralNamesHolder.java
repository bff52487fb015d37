/*
 * Represents an ASN.1 sequence holding a required first element, typed as an OCSP TBSRequest, and
 * an optional second element, typed as an OCSP Signature and carried as an explicitly tagged
 * object. One constructor parses such a sequence; the other takes both parts directly.
 * toASN1Primitive writes a DER sequence with the first part and, when present, the second under
 * explicit tag [0].
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.ocsp.Signature;
import org.bouncycastle.asn1.ocsp.TBSRequest;

public final class GeneralNamesHolder extends ASN1Object {
    public final TBSRequest generalNames;
    public Signature issuerUid;

    public GeneralNamesHolder(ASN1Sequence asn1Sequence) {
        Signature uniqueIdentifier;
        ASN1Encodable objectAt = asn1Sequence.getObjectAt(0);
        // Element 0 is kept as is if it already is a TBSRequest; otherwise TBSRequest.getInstance
        // converts it, and a null element leaves the field null.
        this.generalNames = objectAt instanceof TBSRequest ? (TBSRequest) objectAt : objectAt != null ? TBSRequest.getInstance(objectAt) : null;
        // Only a two-element sequence sets issuerUid. With one element it stays null, and a second
        // element that is not a tagged object makes the cast throw ClassCastException.
        if (asn1Sequence.size() == 2) {
            ASN1TaggedObject taggedObject = (ASN1TaggedObject) asn1Sequence.getObjectAt(1);
            // true reads the tag as explicit, so the tagged content must itself be a sequence; the
            // tag number is not checked here.
            ASN1Sequence asn1Sequence2 = ASN1Sequence.getInstance(taggedObject, true);
            if ((Object) asn1Sequence2 instanceof Signature) {
                uniqueIdentifier = (Signature) (Object) asn1Sequence2;
            } else {
                uniqueIdentifier = asn1Sequence2 != null ? Signature.getInstance(asn1Sequence2) : null;
            }
            this.issuerUid = uniqueIdentifier;
        }
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        // With issuerUid null, the result is a one-element sequence holding only generalNames.
        ASN1EncodableVector asn1VectorBuilder = new ASN1EncodableVector(2);
        asn1VectorBuilder.add(this.generalNames);
        Signature uniqueIdentifier = this.issuerUid;
        if (uniqueIdentifier != null) {
            // Encoded under explicit tag [0], whatever tag number the parsed input used.
            asn1VectorBuilder.add(new DERTaggedObject(true, 0, uniqueIdentifier));
        }
        return new DERSequence(asn1VectorBuilder);
    }

    /**
     * Takes both parts without validation, and a null uniqueIdentifier leaves the tagged element
     * out of the encoding.
     */
    public GeneralNamesHolder(TBSRequest generalNames, Signature uniqueIdentifier) {
        this.generalNames = generalNames;
        this.issuerUid = uniqueIdentifier;
    }
}
