package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// A context element that serves as its own key.
public final class SelfKeyElement implements CoroutineContext.Element, CoroutineContext.Key {
    public static final SelfKeyElement INSTANCE;

    static {
        SelfKeyElement instance = new SelfKeyElement();
        INSTANCE = instance;
    }

    /**
     * Because it returns itself as key, lookups and removals by INSTANCE find this element.
     */
    @Override
    public final CoroutineContext.Key getKey() {
        return this;
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    /**
     * As a single element, fold applies the operation exactly once.
     */
    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }
}
