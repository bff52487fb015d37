package unnamed;

/**
 * Serializes char arrays one element at a time, filling an fn builder whose array a is written at
 * fill position b.
 */
public final class CharArraySerializer extends cs1 {
    public static final CharArraySerializer INSTANCE = new CharArraySerializer();

    public CharArraySerializer() {
        super(qn.a);
    }

    @Override
    public final int d(Object obj) {
        char[] cs = (char[]) obj;
        qq2.q(cs, "<this>");
        return cs.length;
    }

    @Override 
    public final Object g(Object obj) {
        char[] cs = (char[]) obj;
        qq2.q(cs, "<this>");
        return new fn(cs);
    }

    @Override 
    public final Object j() {
        return new char[0];
    }

    @Override 
    public final void f(bx decoder, int index, Object builder, boolean checkIndex) {
        fn builder2 = (fn) builder;
        qq2.q(builder2, "builder");
        char charValue = decoder.j(this.b, index);
        as1.c(builder2);
        char[] data = builder2.a;
        int position = builder2.b;
        // Post-increment: the char goes into the old position, and b then counts the chars written
        // so far.
        builder2.b = position + 1;

        data[position] = charValue;
    }

    @Override 
    public final void k(cx encoder, Object obj, int length) {
        char[] cs = (char[])obj;

        qq2.q(encoder, "encoder");
        qq2.q(cs, "content");

        int i = 0;

        // Only the first length chars are encoded; a length above cs.length throws
        // ArrayIndexOutOfBoundsException.
        while (i < length) {
            char element = cs[i];
            // The encoder must be a j01, else this cast throws ClassCastException.
            j01 realEncoder = (j01) encoder;
            bs1 arrayType = this.b;

            qq2.q(arrayType, "descriptor");

            realEncoder.D(arrayType, i);
            realEncoder.m(element);
            i += 1;
        }
    }
}
