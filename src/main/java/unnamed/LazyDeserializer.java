/*
 * Zero-argument function object whose invoke passes the held value and the held g60 to uo2.D and
 * returns the result. With id 0, it first calls x() on the value and returns null when that is
 * false. Any other id calls uo2.D unconditionally. L$0 is stored at construction.
 */
package unnamed;

public final class LazyDeserializer extends v71 implements hk0 {
    public final int $r8$classId;
    public final sd1 $deserializable;
    public final g60 $deserializer;
    public final Object L$0;

    public LazyDeserializer(sd1 deserializable, g60 deserializerRef, Object obj, int i) {
        super(0);
        this.$r8$classId = i;
        this.$deserializable = deserializable;
        this.$deserializer = deserializerRef;
        this.L$0 = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        g60 deserializerRef = this.$deserializer;
        sd1 deserializable = this.$deserializable;
        switch (i) {
            case 0:
                // For id 0, a false x() returns null without calling uo2.D.
                if (deserializable.x()) {
                    qq2.q(deserializerRef, "deserializer");
                    return uo2.D((a1) deserializable, deserializerRef);
                }
                return null;
            default:
                // The cast throws ClassCastException if the held value is not an a1.
                a1 value = (a1) deserializable;
                qq2.q(deserializerRef, "deserializer");
                return uo2.D(value, deserializerRef);
        }
    }
}
