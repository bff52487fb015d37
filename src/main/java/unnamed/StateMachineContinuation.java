package unnamed;

import io.ktor.http.Url;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public int stateFlags;
    public Object result;
    public Url secondArg;
    public Object firstArg;
    public final CachingResolver owner;

    public StateMachineContinuation(CachingResolver owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is saved before calling owner.b, which gets this continuation as its only
        // non-null argument.
        this.result = result;
        // mark the continuation as resumed from a suspension
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.store(null, null, this);
    }
}
