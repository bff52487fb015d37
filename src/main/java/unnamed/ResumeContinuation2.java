/*
 * Holds per-call state for rg.y: the L$ fields, result and label. invokeSuspend stores the
 * incoming result, sets label's sign bit and calls rg.y again with the held receiver, null and
 * this object.
 */
package unnamed;

public final class ResumeContinuation2 extends oz {
    public rg L$0;
    public Object L$1;
    public ix1 L$2;
    public rg L$3;
    public ix1 L$4;
    public Object result;
    public int label;
    public final rg receiver;

    public ResumeContinuation2(rg channel, mz continuation) {
        super(continuation);
        this.receiver = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so the lower bits of label keep their
        // value.
        this.label |= Integer.MIN_VALUE;
        return rg.y(this.receiver, null, this);
    }
}
