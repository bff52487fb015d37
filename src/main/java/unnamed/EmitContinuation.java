/*
 * Continuation frame for SwitchingFlowCollector.emit. When resumed, it stores the result and
 * re-enters emit with itself as the frame and a null value.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {


    public EmitContinuation(SwitchingFlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves its lower bits untouched.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

    public Object result;
    public int label;
    public final SwitchingFlowCollector collector;
}
