/*
 * Gives octet-string content from one of two sources, chosen by kind: 0 wraps an as2 in an iy
 * stream, and any other kind uses a w50 stream directly. d() turns that content into an ASN.1
 * object. toASN1Primitive calls d() and rethrows any IOException as an unchecked vo.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class OctetStringParser
    implements e0
{
    public final int a;
    public final Object b;

    /**
     * kind must match the type of source, because every method casts b by kind and a mismatch
     * throws ClassCastException.
     */
    public OctetStringParser(Object source, int kind)
    {
        this.a = kind;
        this.b = source;
    }

    @Override
    public final InputStream a() 
    {
        switch(this.a)
        {
        case 0: 
            as2 as = (as2) b;
            return new iy(as);

        default:
            w50 stream = (w50) b;
            return stream;
        }
    }

    @Override
    public final g0 d() 
        throws IOException
    {
        switch(this.a)
        {
        case 0: 
            as2 as = (as2) b;
            // Kind 0 passes a new iy stream to co2.T and wraps the result in b9; other kinds wrap
            // stream.c() in r10.
            return new b9(co2.T(new iy(as)));

        default:
            w50 stream = (w50) b;
            return new r10(stream.c());
        }
    }

    @Override
    public final g0 toASN1Primitive() 
    {
        switch(this.a)
        {
        case 0: 
            try
            {
                return d();
            }
            catch (IOException iOException)
            {
                // The message is built by k70.g from a fixed prefix and the IOException, which is
                // also kept as the cause.
                throw new vo(1, k70.g(iOException, new StringBuilder("IOException converting stream to byte array: ")), iOException);
            }

        default:
            try
            {
                return d();
            }
            catch (IOException iOException)
            {
                throw new vo(1, k70.g(iOException, new StringBuilder("IOException converting stream to byte array: ")), iOException);
            }
        }
    }
}
