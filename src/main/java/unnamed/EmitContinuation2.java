package unnamed;

public final class EmitContinuation2 extends ContinuationBase {
   public FlowSink owner;
   public Object value;
   public Object result;
   public int label;
   public final SwitchingFlowCollector collector;

   public EmitContinuation2(SwitchingFlowCollector collector, mz completion) {
      super(completion);
      this.collector = collector;
   }

   public final Object invokeSuspend(Object outcome) {
      // Setting the sign bit of label marks this frame as resumed, so emit reuses it and continues
      // from the saved state.
      label |= Integer.MIN_VALUE;
      result = outcome;
      return this.collector.emit((Object)null, this);
   }
}
