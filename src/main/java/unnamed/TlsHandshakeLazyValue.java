/*
 * Computes one value for a pa2 on demand, chosen by kind. Kind 0 builds an lh or a wk0 from the
 * server hello's suite and the key material. Any other kind derives bytes from the master secret
 * with ko2.c. Both need the server hello from pa2.b, and the second kind also needs the secret
 * from pa2.a.
 */
package unnamed;

import javax.crypto.spec.SecretKeySpec;

public final class TlsHandshakeLazyValue extends v71 implements hk0
{
    public final int a;
    public final pa2 b;

    public TlsHandshakeLazyValue(pa2 handshake, int kind)
    {
        // Arity 0 matches invoke, which takes no arguments.
        super(0);
        this.a = kind;
        this.b = handshake;
    }

    @Override
    public final Object invoke()
    {
        switch(this.a)
        {
        case 0: {
            bb2 serverHello = pa2.b(this.b);
            if (serverHello != null) {
                byte[] keyMaterial = (byte[]) this.b.i.getValue();
                mo suite = serverHello.c;
                qq2.q(suite, "suite");
                qq2.q(keyMaterial, "keyMaterial");
                int ordinal = suite.n.ordinal();
                // The ordinal of suite.n picks the type: 0 gives a wk0, 1 gives an lh, and any
                // other value throws je0.
                if (ordinal != 0)
                {
                    if (ordinal != 1)
                    {
                        throw new je0();
                    }
                    lh cipher = new lh(suite, keyMaterial);
                    return cipher;
                }
                else
                {
                    wk0 cipher = new wk0(suite, keyMaterial);
                    return cipher;
                }
            }
            // A null server hello ends here: qq2.P is called with the field name, followed by
            // throw null.
            qq2.P("serverHello");
            throw null;
        }

        default: {
            bb2 serverHello = pa2.b(this.b);
            if (serverHello != null) {
                mo suite = serverHello.c;
                SecretKeySpec masterSecret = pa2.a(this.b);
                if (masterSecret != null)
                {
                    bb2 currentHello = pa2.b(this.b);
                    if (currentHello != null)
                    {
                        // The seed is built by i5.A0 from currentHello.a and this.b.d.
                        byte[] seed = i5.A0(currentHello.a, this.b.d);
                        byte[] reserved = g61.a;
                        byte[] label = g61.b;
                        int keyLen = suite.o;
                        int ivLen = suite.p;
                        // The requested length is twice each of suite.o, suite.p and suite.g
                        // summed: o 16, p 4 and g 20 ask for 80 bytes.
                        byte[] bytes = ko2.c(masterSecret, label, seed, (keyLen * 2) + (ivLen * 2) + suite.g * 2);
                        return bytes;
                    }
                    else
                    {
                        qq2.P("serverHello");
                        throw null;
                    }
                }
                else
                {
                    // A null master secret from pa2.a ends here, with qq2.P called with
                    // "masterSecret".
                    qq2.P("masterSecret");
                    throw null;
                }
            }
            qq2.P("serverHello");
            throw null;
        }
        }
    }
}
