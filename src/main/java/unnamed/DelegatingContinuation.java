/*
 * Resumption state for a suspending call on a CoroutineOwner. On resume it stores the result,
 * flags the label, and re-enters continueSuspend with itself, passing null for the other two
 * arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DelegatingContinuation extends ContinuationBase
{
    public final CoroutineOwner this$0;
    public Object result;
    public int label;

    public DelegatingContinuation(final CoroutineOwner this$0, final Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // sign bit tells the suspending method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.continueSuspend(null, null, this);
    }
}
