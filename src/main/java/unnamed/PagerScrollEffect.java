/*
 * Coroutine lambda that, each time it runs, launches a PagerAdvanceTask for the held PagerState on
 * the held scope. invoke makes a fresh copy through create and runs its body once. The copy reuses
 * this instance's scope and state rather than the scope argument.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PagerScrollEffect
    extends SuspendLambda
    implements Function2<Object, Object, Object>
{
    public final CoroutineScope scope;
    public final PagerState pagerState;

    public PagerScrollEffect(CoroutineScope scope, PagerState pagerState, Continuation c)
    {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, c);
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public final Continuation create(Object scope, Continuation c)
    {
        PagerScrollEffect effect = new PagerScrollEffect(this.scope, this.pagerState, c);
        return effect;
    }

    @Override
    public Object invoke(Object scope, Object continuation)
    {
        // The return value of invokeSuspend is discarded and Unit is returned, which matches
        // because the body never suspends.
        PagerScrollEffect effect = (PagerScrollEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    /**
     * Starts PagerAdvanceTask on the captured scope on the main dispatcher, then returns Unit at
     * once. It never returns COROUTINE_SUSPENDED and does not wait for the task.
     */
    @Override
    public Object invokeSuspend(Object result)
    {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any work, so no task is launched in that case.
        ResultKt.throwOnFailure(result);

        PagerState pagerState = this.pagerState;
        // The task is created with a null continuation and passed to launch as the block to run.
        PagerAdvanceTask task = new PagerAdvanceTask(pagerState, null);

        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineContext context = Dispatchers.getMain();
        BuildersKt.launch(this.scope, context, CoroutineStart.DEFAULT, task);
        return Unit.INSTANCE;
    }
}
