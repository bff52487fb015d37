/*
 * Two-argument suspend lambda whose body only rethrows a failed result and otherwise completes
 * with Unit. invoke ignores its first argument, builds a fresh instance around the given
 * continuation and runs the body directly, returning Unit without suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class SuspendInvocation extends LambdaImpl implements Function2 {

    public SuspendInvocation(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SuspendInvocation(continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        SuspendInvocation invocation = new SuspendInvocation((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        invocation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if $result holds a failure; the value argument of create is
        // likewise discarded.
        ResultKt.throwOnFailure($result);
        return Unit.INSTANCE;
    }
}
