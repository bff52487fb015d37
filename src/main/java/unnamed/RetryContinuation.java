/*
 * Holds per-call state for the receiver's C0 method. invokeSuspend stores the result, sets label's
 * sign bit and calls C0 again with null and this object.
 */
package unnamed;

public final class RetryContinuation extends oz {
    public rg L$0;
    public hh L$1;
    public Object result;
    public int label;
    public final rg this$0;

    public RetryContinuation(rg channel, mz continuation) {
        super(continuation);
        this.this$0 = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes; the lower bits of label are left as they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.C0(null, this);
    }
}
