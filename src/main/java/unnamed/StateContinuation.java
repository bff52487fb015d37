/*
 * Continuation frame for SuspendingWorker.runStep. It keeps the worker plus fields for owner,
 * callback and index. On resume it stores the result, sets label's sign bit and calls runStep
 * again with itself.
 */
package unnamed;

public final class StateContinuation extends ContinuationImpl {
    public StateContinuation(SuspendingWorker owner2, Continuation completion) {
        super(completion);
        this.owner2 = owner2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendingWorker.runStep(this.owner2, 0, null, this);
    }

    public SuspendingWorker owner;
    public Object result;
    public Function1 callback;
    public int label;
    public int index;
    public final SuspendingWorker owner2;
}
