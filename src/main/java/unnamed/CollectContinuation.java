/*
 * Saved state of a suspended flow collect. invokeSuspend records the resume value, sets the top
 * bit of state, and calls collect on the same flow again with a null collector and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectContinuation extends ContinuationBase {
    public int state;
    public final AbstractFlow flow;
    public FlowCollector collector;
    public Object result;

    public CollectContinuation(AbstractFlow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return this.flow.collect(null, this);
    }
}
