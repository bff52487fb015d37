/*
 * Continuation for a suspending FlowPipeline call. When resumed, it stores the result and
 * re-enters the owner's execute with itself, so execution continues in that method.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public FlowPipeline pipeline;
    public PipelineState state;
    public Object pending;
    public Object data;
    public int label;
    /**
     * Fixed at construction; this is the pipeline that every resume re-enters.
     */
    public final FlowPipeline owner;

    public ResumeContinuation(FlowPipeline owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // sign bit marks the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
