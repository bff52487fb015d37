/*
 * Holds per-call state for the owner's d method. invokeSuspend stores the result, sets label's
 * sign bit and calls d again with null and this object.
 */
package unnamed;

public final class SuspendStateMachine extends oz {
    public qd0 L$0;
    public ew1 L$1;
    public Object result;
    public int label;
    public final qd0 this$0;

    public SuspendStateMachine(qd0 owner, mz continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, and the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.d(null, this);
    }
}
