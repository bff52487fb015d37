package unnamed;

// A context element that serves as its own key.
public final class SelfKeyElement implements c00, d00 {
    public static final SelfKeyElement INSTANCE;

    static {
        SelfKeyElement instance = new SelfKeyElement();
        INSTANCE = instance;
    }

    /**
     * Because it returns itself as key, lookups and removals by INSTANCE find this element.
     */
    @Override
    public final d00 getKey() {
        return this;
    }

    @Override
    public final c00 get(d00 key) {
        return pg2.I(this, key);
    }

    @Override
    public final e00 minusKey(d00 key) {
        return pg2.Q(this, key);
    }

    @Override
    public final e00 plus(e00 context) {
        qq2.q(context, "context");
        return j01.R(this, context);
    }

    /**
     * As a single element, fold applies the operation exactly once.
     */
    @Override
    public final Object fold(Object initial, lk0 operation) {
        return operation.invoke(initial, this);
    }
}
