package unnamed;

/**
 * Serializer for boolean arrays; the shared instance is c.
 */
public final class cb extends cs1
{
    public static final cb c;

    public cb() {
        super(eb.a);
    }

    @Override
    public final int d(Object obj)
    {
        boolean[] bArr = (boolean[]) obj;
        qq2.q(bArr, "<this>");
        return bArr.length;
    }

    @Override
    public final void f(bx decoder, int i, Object obj, boolean z)
    {
        // Appends the decoded value at the builder's current count, then advances the count by
        // one. i only selects what is decoded.
        bb builder = (bb) obj;
        qq2.q(builder, "builder");
        int step = 1;
        boolean value = decoder.C(this.b, i);
        as1.c(builder);
        int index = builder.b;
        builder.b = index + step;
        builder.a[index] = value;
    }

    @Override
    public final Object g(Object obj) {
        boolean[] bArr = (boolean[]) obj;
        qq2.q(bArr, "<this>");
        return new bb(bArr);
    }

    @Override
    public final Object j()
    {
        boolean[] bArr = new boolean[0];
        return bArr;
    }

    @Override
    public final void k(cx cx, Object obj, int number)
    {
        boolean[] bArr = (boolean[]) obj;
        qq2.q(cx, "encoder");
        qq2.q(bArr, "content");
        // Writes only the first number elements, each preceded by its index; a number larger than
        // the array throws ArrayIndexOutOfBoundsException.
        int i = 0;
        while (i < number)
        {
            boolean z = (boolean) bArr[i];
            j01 encoder = (j01) cx;
            bs1 descriptor = this.b;
            qq2.q(descriptor, "descriptor");
            encoder.D(descriptor, i);
            encoder.j(z);
            i = i + 1;
        }
    }

    static
    {
        cb serializer = new cb();
        c = serializer;
    }
}
