/*
 * Continuation frame that, when resumed, records the result, sets the sign bit of label and calls
 * the captured two-argument function again with a null first argument and itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ResumeContinuation3 extends ContinuationBase {
    public Function2 delegate;
    public Object result;
    public int label;

    public final Function2 this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke(null, this);
    }

    public ResumeContinuation3(Function2 suspendFunction2, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendFunction2;
    }
}
