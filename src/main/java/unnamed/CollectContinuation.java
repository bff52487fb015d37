package unnamed;

/**
 * Keeps the collector and state of collect alive across suspension.
 */
public final class CollectContinuation extends ContinuationBase {
    public int state;
    public final CollectingFlow flow;
    public ii0 collector;
    public Object result;

    public CollectContinuation(CollectingFlow flow, mz completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks a resumed call, so collect reads its state from this object.
        this.state |= 0x80000000;
        return this.flow.collect(null, this);
    }
}
