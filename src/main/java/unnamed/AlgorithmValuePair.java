/*
 * Holds an ASN.1 pair of an algorithm identifier and a bit string. It is built either by parsing a
 * two-element sequence or from an identifier plus raw bytes or an encodable value. toASN1Primitive
 * writes the pair back as a DER sequence in the same order that parsing reads it. getOctets parses
 * the bit string's contents as a further ASN.1 object.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class AlgorithmValuePair
    extends Asn1Encodable
{
    public final AlgorithmIdentifier algorithm;
    public final ASN1BitString    value;

    public AlgorithmValuePair(ASN1Sequence seq)
    {
        // Any sequence not holding exactly two elements is rejected before either element is read.
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }

        Enumeration e = seq.getObjects();

        // The elements are read in a fixed order: the first must convert to an AlgorithmIdentifier
        // and the second to a bit string.
        this.algorithm = AlgorithmIdentifier.getInstance(e.nextElement());
        this.value = ASN1BitString.getInstance(e.nextElement());
    }

    public AlgorithmValuePair(AlgorithmIdentifier algorithm, byte[] value)
    {
        this.value = new DERBitString(value);
        this.algorithm = algorithm;
    }

    public AlgorithmValuePair(AlgorithmIdentifier algorithm, Asn1Encodable value)
            throws IOException
    {
        this.value = new DERBitString(value);
        this.algorithm = algorithm;
    }

    /**
     * Returns an existing instance unchanged, parses any other non-null object as a sequence, and
     * gives null for null.
     */
    public static AlgorithmValuePair getInstance(Object obj)
    {
        if (obj instanceof AlgorithmValuePair)
        {
            return (AlgorithmValuePair)obj;
        }

        if (obj != null)
        {
            return new AlgorithmValuePair(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive()
    {
        // The algorithm goes first and the value second, so the output round-trips through the
        // sequence constructor.
        ASN1EncodableVector v = new ASN1EncodableVector(2);
        v.add(algorithm);
        v.add(value);
        return new DERSequence(v);
    }

    public final ASN1Primitive getOctets()
        throws IOException
    {
        // Throws IOException when the bit string's bytes are not a valid ASN.1 encoding.
        return ASN1Primitive.fromByteArray(value.getOctets());
    }
}
