/*
 * Models an ASN.1 sequence of a version, an optional implicitly tagged [0] qg1, a k0, an sc0 and
 * an optional implicitly tagged [1] k0. The first constructor parses these by position. The second
 * builds one from parts and derives the version from the recipients inside algorithm.
 * toASN1Primitive writes the fields back in the same order, tagging the optional ones.
 */
package unnamed;

import java.util.Enumeration;

public final class EnvelopedData extends z
{
    public final x a;
    public qg1 b;
    public final k0 c;
    public final sc0 d;
    public k0 i;

    /**
     * index tracks the next position. With no tagged element at position 1, c comes from position
     * 1 and d from position 2; with one, they come from 2 and 3. Any element after d is read as
     * the tagged value i.
     */
    public EnvelopedData(j0 seq)
    {
        this.a = (x) seq.q(0);
        p element = seq.q(1);
        boolean tagged = element instanceof m0;
        sc0 info = null;
        int index = 2;
        if (tagged)
        {
            m0 taggedObject = (m0) element;
            // The tagged content is taken implicitly (false) and read as a sequence, then wrapped
            // in qg1 unless it already is one.
            j0 inner = (j0) j0.b.c(taggedObject, false);
            this.b = (Object) inner instanceof qg1 ? (qg1) (Object) inner : inner != null ? new qg1(j0.p(inner)) : null;
            element = seq.q(2);
            index = 3;
        }
        this.c = k0.p(element);
        int next = index + 1;
        p content = seq.q(index);
        // An sc0 element is kept as is, any other non-null element is rebuilt from its sequence
        // form, and null leaves d null.
        if (content instanceof sc0)
        {
            info = (sc0) content;
        }
        else if (content != null)
        {
            info = new sc0(j0.p(content));
        }
        this.d = info;
        // next is one past d's position, so a trailing element exists only when the size exceeds
        // it, and that element must be a tagged object.
        if (seq.size() > next)
        {
            this.i = k0.o((m0) seq.q(next));
        }
    }

    /**
     * Version rule: 3 if any recipient's f() is an np1 or a ug1; otherwise 2 if any recipient
     * version fails p(0) or issuerName or nextUpdate is set; otherwise 0. Example: two recipients
     * at version 0, none np1 or ug1, with nextUpdate set, give version 2.
     */
    public EnvelopedData(qg1 issuerName, k0 algorithm, sc0 issuer, k0 nextUpdate)
    {
        Enumeration enumeration = algorithm.q();
        int version = 0;
        int special = 0;
        int nonZero = 0;
        while (true)
        {
            i0 elements = (i0) enumeration;
            if (!elements.hasMoreElements())
            {
                break;
            }
            vw1 recipient = vw1.g(elements.nextElement());
            z info = recipient.a;
            x recipientVersion;
            // For a tagged choice, the tag picks where the version comes from: 1, 2 and 3 read it
            // from the parsed v51, t41 and np1 forms, 4 uses zero, and any other tag throws
            // IllegalStateException.
            if (info instanceof m0)
            {
                m0 taggedObject = (m0) info;
                int tag = taggedObject.c;
                switch (tag)
                {
                case 1:
                    recipientVersion = v51.f(taggedObject).a;
                    break;

                case 2:
                    recipientVersion = t41.f(taggedObject, taggedObject.t()).a;
                    break;

                case 3:
                    recipientVersion = np1.f(taggedObject).a;
                    break;

                case 4:
                    recipientVersion = new x(0L);
                    break;

                default:
                    throw new IllegalStateException("unknown tag");
                }
            }
            else
            {
                b61 keyTransport;
                // An untagged choice is read as a b61, reusing an existing instance or parsing its
                // sequence form.
                if (info instanceof b61)
                {
                    keyTransport = (b61) info;
                }
                else if (info != null)
                {
                    j0 inner = j0.p(info);
                    keyTransport = new b61(inner);
                }
                else
                {
                    keyTransport = null;
                }
                recipientVersion = keyTransport.a;
            }

            // nonZero is never reset, so a single recipient that fails p(0) is enough to set it.
            if (!recipientVersion.p(0))
            {
                nonZero = 1;
            }

            p choice = recipient.f();
            // special stays set once any recipient's choice is an np1 or a ug1.
            if (!(choice instanceof np1) && !(choice instanceof ug1))
            {
                continue;
            }
            special = 1;
        }

        if (special != 0)
        {
            version = 3;
        }
        else if (nonZero != 0 || issuerName != null || nextUpdate != null)
        {
            version = 2;
        }

        this.a = new x(version);
        this.b = issuerName;
        this.c = algorithm;
        this.d = issuer;
        this.i = nextUpdate;
    }

    /**
     * Fields are written in parse order. b is tagged [0] and i is tagged [1], both implicitly
     * (false), and each is written only when it is not null.
     */
    @Override
    public final g0 toASN1Primitive()
    {
        q vector = new q(5);
        vector.a(this.a);
        if (this.b != null)
        {
            x10 taggedIssuer = new x10(false, 0, this.b);
            vector.a(taggedIssuer);
        }

        vector.a(this.c);
        vector.a(this.d);
        if (this.i != null)
        {
            x10 taggedUpdate = new x10(false, 1, this.i);
            vector.a(taggedUpdate);
        }

        d9 sequence = new d9(vector);
        return sequence;
    }
}
