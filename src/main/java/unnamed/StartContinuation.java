package unnamed;

public final class StartContinuation extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks a resumption for delayFor, which reads its state from this object.
        this.label |= Integer.MIN_VALUE;
        return ExceptionMapper.delayFor(null, null, 0L, this);
    }

    protected StartContinuation() {
        super(null);
    }

    public Object result;
    public ErrorFilter filter;
    public int label;
}
