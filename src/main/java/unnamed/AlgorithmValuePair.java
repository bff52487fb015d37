package unnamed;

import java.io.IOException;
import java.util.Enumeration;

public final class AlgorithmValuePair
    extends Asn1Encodable
{
    public final AlgorithmIdentifier algorithm;
    public final Asn1OctetString    value;

    /**
     * Expects exactly two elements, algorithm first and octet string second; any other size is
     * rejected.
     */
    public AlgorithmValuePair(Asn1Sequence seq)
    {
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException(MessageHelper.withSize(seq, new StringBuilder("Bad sequence size: ")));
        }

        Enumeration e = seq.getObjects();

        this.algorithm = AlgorithmIdentifier.getInstance(e.nextElement());
        this.value = Asn1OctetString.getInstance(e.nextElement());
    }

    public AlgorithmValuePair(AlgorithmIdentifier algorithm, byte[] value)
    {
        this.value = new OctetStringValue(value);
        this.algorithm = algorithm;
    }

    public AlgorithmValuePair(AlgorithmIdentifier algorithm, Asn1Encodable value)
            throws IOException
    {
        this.value = new OctetStringValue(value);
        this.algorithm = algorithm;
    }

    /**
     * Null gives null, and an existing instance is returned as is.
     */
    public static AlgorithmValuePair getInstance(Object obj)
    {
        if (obj instanceof AlgorithmValuePair)
        {
            return (AlgorithmValuePair)obj;
        }

        if (obj != null)
        {
            return new AlgorithmValuePair(Asn1Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public final Asn1Primitive toASN1Primitive()
    {
        // The element order must match the order the sequence constructor reads.
        Asn1VectorBuilder v = new Asn1VectorBuilder(2);
        v.add(algorithm);
        v.add(value);
        return new DerSequence(v);
    }

    /**
     * Parses the octet contents as ASN.1 and throws IOException when they don't hold a valid
     * encoding.
     */
    public final Asn1Primitive getOctets()
        throws IOException
    {
        return Asn1Primitive.fromByteArray(value.getOctets());
    }
}
