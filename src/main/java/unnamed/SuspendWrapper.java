package unnamed;

public final class SuspendWrapper extends ContinuationFrame {
    public SheetStateHolder state;
    public Object lock;
    public SheetAnchor anchor;
    public SheetStateHolder inner;
    public boolean flag;
    public Object result;
    public int label;
    public final SheetStateHolder owner;

    public SuspendWrapper(SheetStateHolder stateHolder, ContinuationRef continuation) {
        super(continuation);
        this.owner = stateHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label tells collapse this is a resumption of the saved frame, not a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collapse(false, null, this);
    }
}
