package unnamed;

public final class ca
    extends z
{
    public final mz1 a;
    public final u2 b;
    public final j10 c;
    public j0 d;

    /**
     * Reads positions 0 to 2 in order; a fourth element, if present, must be a tagged object and
     * is unwrapped with explicit tagging.
     */
    public ca(j0 v)
    {
        mz1 first;
        u2 algorithm;
        j10 payload;
        p element;
        x ignored;
        m0 tagged;
        first = null;
        element = v.q(0);
        ignored = mz1.r;
        if (element instanceof mz1) {
            first = (mz1)element;
        } else {
            if (element != null)
                first = new mz1(j0.p(element));
        }
        algorithm = u2.g(v.q(1));
        payload = (j10)v.q(2);
        this.a = first;
        this.b = algorithm;
        this.c = payload;
        if (v.size() > 3)
        {
            tagged = (m0)v.q(3);
            this.d = (j0)j0.b.c(tagged, true);
        }
    }

    public ca(mz1 identifier, u2 algorithm, j10 payload, u10 attributes)
    {
        this.a = identifier;
        this.b = algorithm;
        this.c = payload;
        this.d = attributes;
    }

    @Override
    public final g0 toASN1Primitive()
    {
        q vector = new q(4);
        vector.a(this.a);
        vector.a(this.b);
        vector.a(this.c);
        // Attributes are written as explicit tag 0 only when present, matching the optional fourth
        // element the sequence constructor reads.
        if (this.d != null)
        {
            x10 taggedAttributes = new x10(true, 0, this.d);
            vector.a(taggedAttributes);
        }
        u10 sequence = new u10(vector);
        return sequence;
    }
}
