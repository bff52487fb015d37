/*
 * Continuation frame for a suspending call into ByteArrayUtil.process, holding its label, block
 * and last resumed result.
 */
package unnamed;

public final class CoroutineStateMachine extends ContinuationBase {
    public ClickAction block;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering process with this frame.
        this.label |= Integer.MIN_VALUE;
        return ByteArrayUtil.process(null, null, this);
    }

    protected CoroutineStateMachine() {
        super(null);
    }
}
