/*
 * Covers three ASN.1 sequence shapes, chosen by a: 0 for a u2 with two byte arrays, 1 for one
 * parsed from a sequence, and 2 for three integers. c, b and d hold different types in each shape,
 * and toASN1Primitive casts them back according to a.
 */
package unnamed;

import java.math.BigInteger;

public final class MergedAsn1Structure extends z implements yl2
{
    /**
     * Shape selector set by each constructor; it decides how c, b and d are cast when encoding.
     */
    public final int a;
    public final Object c;
    public final Object b;
    public Object d;

    public MergedAsn1Structure(j0 seq)
    {
        super();
        this.a = 1;
        // A two-element sequence has no tagged part, so d stays null. A three-element one has an
        // implicitly tagged [0] sequence, read as a92, between the c0 and the octet bytes.
        if (seq.size() == 2) {
            this.c = c0.q(seq.q(0));
            this.b = d0.o(seq.q(1)).a;
            this.d = null;

        }
        else {
            // Any other size, such as 1 or 4, throws IllegalArgumentException naming the sequence.
            if (seq.size() != 3)
                throw new IllegalArgumentException(qr.d(seq, new StringBuilder("unknown sequence length: ")));
            this.c = c0.q(seq.q(0));
            m0 tagged = m0.s(seq.q(1));
            this.d = a92.f((j0) j0.b.c(tagged, false));
            this.b = d0.o(seq.q(2)).a;
        }
    }

    public MergedAsn1Structure(u2 algorithm, byte[] value, byte[] parameters)
    {
        super();
        this.a = 0;
        this.c = algorithm;
        this.b = xr2.q(value);
        this.d = xr2.q(parameters);
    }

    public MergedAsn1Structure(BigInteger first, BigInteger second, BigInteger third)
    {
        super();
        this.a = 2;
        this.c = new x(first);
        this.b = new x(second);
        this.d = new x(third);
    }

    @Override
    public final g0 toASN1Primitive() 
    {
        switch(this.a)
        {
        case 0: 
            {
                q vector = new q(3);
                u2 algorithm = (u2) this.c;
                vector.a(algorithm);
                byte[] value = (byte[])this.b;
                // Shape 0 leaves out the [0] entry when value is null, but always writes d as
                // explicit [2] octets.
                if (value != null) {
                    r10 octets = new r10(value);
                    x10 taggedValue = new x10(true, 0, octets);
                    vector.a(taggedValue);
                }

                x10 taggedParameters = new x10(true, 2, new r10((byte[]) this.d));
                vector.a(taggedParameters);
                u10 sequence = new u10(vector);
                return sequence;
            }

        case 1: {
            q vector = new q(3);
            c0 identifier = (c0) this.c;
            vector.a(identifier);
            a92 parameters = (a92) this.d;
            // Shape 1 tags the optional a92 implicitly as [0], the form the sequence constructor
            // reads, and ends with the bytes as octets.
            if (parameters != null)
            {
                x10 taggedParameters = new x10(false, 0, parameters);
                vector.a(taggedParameters);
            }

            r10 octets = new r10((byte[])this.b);
            vector.a(octets);
            u10 sequence = new u10(vector);
            return sequence;
        }

        // Shape 2, or any other value of a, writes the three integers in order.
        default: {
            q vector = new q(3);
            x integer = (x) this.c;
            vector.a(integer);
            integer = (x) this.b;
            vector.a(integer);
            integer = (x) this.d;
            vector.a(integer);
            u10 sequence = new u10(vector);
            return sequence;
        }
        }
    }
}
