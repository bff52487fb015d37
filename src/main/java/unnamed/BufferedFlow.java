package unnamed;

public final class BufferedFlow implements FlowCollector2, AsyncFlow, FlowCollectorHolder {
    public final FlowCollector2 upstream;

    public BufferedFlow(SharedFlowSource source) {
        this.upstream = source;
    }

    @Override
    public final AsyncFlow buffer(CoroutineCtx context, int capacity, OverflowStrategy overflow) {
        // Returns itself only for capacity 0 or -3 with SUSPEND, and the context argument is then
        // dropped. Any other combination is wrapped in a FlowOperator.
        if (capacity != 0 && capacity != -3 || overflow != OverflowStrategy.SUSPEND) {
            return new FlowOperator(capacity, context, overflow, this);
        }
        return this;
    }

    @Override
    public final Object collect(FlowConsumer flowCollector, SuspendContinuation continuation) {
        // Collection goes straight to the upstream source.
        return upstream.collect(flowCollector, continuation);
    }
}
