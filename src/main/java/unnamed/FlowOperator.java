package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;

public final class FlowOperator extends ChannelFlowOperator {
    @Override
    public final ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new FlowOperator(capacity, context, onBufferOverflow, this.flow);
    }

    @Override
    public final Flow dropChannelOperators() {
        return this.flow;
    }

    @Override
    public final Object flowCollect(FlowCollector flowCollector, Continuation completion) {
        Object result = this.flow.collect(flowCollector, completion);
        // A suspended marker is passed back as is so the caller suspends too; any finished result
        // becomes th2.a.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    protected FlowOperator() {
        super(null, null, 0, null);
    }

    public FlowOperator(int capacity, CoroutineContext context, BufferOverflow onBufferOverflow, Flow flow) {
        super(flow, context, capacity, onBufferOverflow);
    }
}
