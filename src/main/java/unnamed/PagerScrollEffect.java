package unnamed;

import androidx.compose.foundation.pager.PagerState;

public final class PagerScrollEffect
    extends n92
    implements lk0
{
    public final n00 scope;
    public final PagerState pagerState;

    public PagerScrollEffect(n00 scope, PagerState pagerState, mz c)
    {
        super(2, c);
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public final mz create(Object scope, mz c)
    {
        PagerScrollEffect effect = new PagerScrollEffect(this.scope, this.pagerState, c);
        return effect;
    }

    @Override
    public Object invoke(Object scope, Object continuation)
    {
        PagerScrollEffect effect = (PagerScrollEffect) create((n00) scope, (mz) continuation);
        th2 unit = th2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    /**
     * Starts bf2 on the captured scope through ep2.Q with context ja1.a, then returns th2.a at
     * once. It never returns COROUTINE_SUSPENDED and does not wait for the task.
     */
    @Override
    public Object invokeSuspend(Object result)
    {
        p00 suspended = p00.COROUTINE_SUSPENDED;
        ko2.C(result);

        PagerState pagerState = this.pagerState;
        bf2 task = new bf2(pagerState, null);

        u40 dispatcher = z70.a;
        ga1 context = ja1.a;
        ep2.Q(this.scope, context, 0, task, 2);
        return th2.a;
    }
}
