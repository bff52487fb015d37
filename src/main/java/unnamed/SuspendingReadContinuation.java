/*
 * Continuation state for SuspendingWorker.read. It keeps the saved worker, int, label and result
 * across a suspension. On resumption it stores the result and calls read again, passing itself.
 */
package unnamed;

public final class SuspendingReadContinuation extends ContinuationBase {
    public SuspendingWorker savedWorker;
    public int savedInt;
    public Object result;
    public int label;
    public final SuspendingWorker owner;

    public SuspendingReadContinuation(SuspendingWorker suspendingWorker, ContinuationHandle continuation) {
        super(continuation);
        this.owner = suspendingWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before read runs again so that read can pick up the value it was resumed with.
        this.result = result;
        // The sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.read(this);
    }
}
