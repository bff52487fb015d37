package unnamed;

/**
 * Adapts a no-argument ClickAction to a one-argument function, ignoring the argument. Variant 0
 * accepts null. Other variants run checkNotNullParameter on it first.
 */
public final class FunctionAdapter2 extends KLambda implements Func1 {
    public final int variant;
    public final ClickAction function;

    public FunctionAdapter2(ClickAction clickAction, int i) {
        super(1);
        this.variant = i;
        this.function = clickAction;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return this.function.invoke();
            default:
                CheckUtils.checkNotNullParameter(obj, "it");
                return this.function.invoke();
        }
    }
}
