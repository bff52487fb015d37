/*
 * Holds an ASN.1 structure made of a ResponseData, an algorithm identifier, a bit string and an
 * optional sequence. One constructor parses these by position from a sequence and the other takes
 * the parts directly. toASN1Primitive writes them back in the same order as a DER sequence.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.ocsp.ResponseData;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class BasicOcspResponse
    extends ASN1Object
{
    public final ResponseData a;
    public final AlgorithmIdentifier b;
    public final DERBitString c;
    public ASN1Sequence d;

    /**
     * Reads positions 0 to 2, so the sequence must hold at least three elements; a fourth, if
     * present, must be a tagged object, and its explicitly tagged content becomes d.
     */
    public BasicOcspResponse(ASN1Sequence v)
    {
        ResponseData first;
        AlgorithmIdentifier algorithm;
        DERBitString payload;
        ASN1Encodable element;
        ASN1TaggedObject tagged;
        first = null;
        element = v.getObjectAt(0);
        // An element that is already a ResponseData is kept as is, and a null element leaves a
        // null.
        if (element instanceof ResponseData) {
            first = (ResponseData)element;
        } else {
            if (element != null)
                first = ResponseData.getInstance(element);
        }
        algorithm = AlgorithmIdentifier.getInstance(v.getObjectAt(1));
        // A direct cast, so an element of any other type at position 2 throws ClassCastException.
        payload = (DERBitString)v.getObjectAt(2);
        this.a = first;
        this.b = algorithm;
        this.c = payload;
        if (v.size() > 3)
        {
            tagged = (ASN1TaggedObject)v.getObjectAt(3);
            this.d = ASN1Sequence.getInstance(tagged, true);
        }
    }

    public BasicOcspResponse(ResponseData identifier, AlgorithmIdentifier algorithm, DERBitString payload, DERSequence attributes)
    {
        this.a = identifier;
        this.b = algorithm;
        this.c = payload;
        this.d = attributes;
    }

    /**
     * Writes a, b and c in order, then adds d under explicit tag 0 only when d is set, so a
     * four-element sequence comes out only when the attributes exist.
     */
    @Override
    public final ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector vector = new ASN1EncodableVector(4);
        vector.add(this.a);
        vector.add(this.b);
        vector.add(this.c);
        if (this.d != null)
        {
            DERTaggedObject taggedAttributes = new DERTaggedObject(true, 0, this.d);
            vector.add(taggedAttributes);
        }
        DERSequence sequence = new DERSequence(vector);
        return sequence;
    }
}
