package unnamed;

public final class StateMachineContinuation extends oz {
    public int stateFlags;
    public Object result;
    public fi2 secondArg;
    public Object firstArg;
    public final tj owner;

    public StateMachineContinuation(tj owner, mz continuation) {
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
        return owner.b(null, null, this);
    }
}
