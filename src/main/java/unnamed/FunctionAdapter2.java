/*
 * Adapts a no-argument function into a one-argument function that ignores its argument; the
 * variant decides whether a null argument is accepted.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FunctionAdapter2 extends Lambda implements Function1 {
    public final int variant;
    public final Function0 function;

    public FunctionAdapter2(Function0 clickAction, int i) {
        super(1);
        this.variant = i;
        this.function = clickAction;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 accepts null. Any other variant passes the argument to checkNotNullParameter
        // first, so a null argument fails there before the wrapped function runs.
        switch (this.variant) {
            case 0:
                return this.function.invoke();
            default:
                Intrinsics.checkNotNullParameter(obj, "it");
                return this.function.invoke();
        }
    }
}
