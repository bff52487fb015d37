/*
 * Wraps an upstream Flow so that collecting it collects the upstream directly. When a fusion
 * request asks for a real buffer or an overflow policy other than SUSPEND, the flow is wrapped in
 * a FlowOperator instead.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public final class BufferedFlow implements Flow, FusibleFlow, CancellableFlow {
    public final Flow upstream;

    public BufferedFlow(Flow source) {
        this.upstream = source;
    }

    @Override
    public final Flow fuse(CoroutineContext context, int capacity, BufferOverflow overflow) {
        // Example: fuse(ctx, 64, SUSPEND) returns a new FlowOperator. fuse(ctx, 0, SUSPEND) or
        // fuse(ctx, -3, SUSPEND) returns this and drops ctx. Any overflow other than SUSPEND
        // wraps, whatever the capacity.
        if (capacity != 0 && capacity != -3 || overflow != BufferOverflow.SUSPEND) {
            return new FlowOperator(capacity, context, overflow, this);
        }
        return this;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        return upstream.collect(flowCollector, continuation);
    }
}
