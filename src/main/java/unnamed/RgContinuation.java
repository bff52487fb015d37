/*
 * Saved state of a suspended SuspendingWorker.transferBytes call; its fields keep that call's
 * locals across suspension. invokeSuspend records the resume value, sets the top bit of state, and
 * calls transferBytes again with null and zero arguments.
 */
package unnamed;

public final class RgContinuation extends ContinuationBase {
    public int state;
    public int index;
    public int offset;
    public int length;
    public byte[] buffer;
    public Object result;
    public final SuspendingWorker owner;
    public SuspendingWorker source;

    public RgContinuation(SuspendingWorker owner, mz completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return this.owner.transferBytes(null, 0, 0, this);
    }
}
