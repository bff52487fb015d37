/*
 * Continuation for SheetState.collapse that keeps its spilled locals and step label between
 * suspensions. When resumed, it stores the result, sets the sign bit of label and calls collapse
 * again with itself, so collapse continues from the stored step instead of starting over.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendWrapper extends ContinuationBase {
    public SheetState state;
    public Object lock;
    public BottomSheetValue anchor;
    public SheetState inner;
    public boolean flag;
    public Object result;
    public int label;
    public final SheetState owner;

    public SuspendWrapper(SheetState stateHolder, Continuation continuation) {
        super(continuation);
        this.owner = stateHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collapse(false, null, this);
    }
}
