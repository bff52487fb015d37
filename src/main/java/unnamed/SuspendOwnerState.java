/*
 * Continuation for a suspending SuspendHelper call. On resume it stores the result, sets the top
 * bit of label and calls SuspendHelper.resume again with itself.
 */
package unnamed;

public final class SuspendOwnerState extends ContinuationBase {
    public StateOwner owner;
    public Object result;
    public int label;

    protected SuspendOwnerState() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendHelper.resume(null, 0, this);
    }
}
