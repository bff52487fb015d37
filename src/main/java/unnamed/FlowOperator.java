package unnamed;

public final class FlowOperator extends rm {
    @Override
    public final pm f(e00 context, int capacity, te onBufferOverflow) {
        return new FlowOperator(capacity, context, onBufferOverflow, this.d);
    }

    @Override
    public final hi0 g() {
        return this.d;
    }

    @Override
    public final Object i(ii0 flowCollector, mz completion) {
        Object result = this.d.collect(flowCollector, completion);
        // A suspended marker is passed back as is so the caller suspends too; any finished result
        // becomes th2.a.
        return result == p00.COROUTINE_SUSPENDED ? result : th2.a;
    }

    protected FlowOperator() {
        super(0, null, null, null);
    }

    public FlowOperator(int capacity, e00 context, te onBufferOverflow, hi0 flow) {
        super(capacity, context, onBufferOverflow, flow);
    }
}
