/*
 * Continuation used by SwitchingFlowCollector.emit. It keeps the collector, the resume result and
 * a label, and on resumption calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation2 extends ContinuationBase {
   public FlowCollector owner;
   public Object value;
   public Object result;
   public int label;
   public final SwitchingFlowCollector collector;

   public EmitContinuation2(SwitchingFlowCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   public final Object invokeSuspend(Object outcome) {
      // Sets the top bit of label and stores the outcome before re-entering emit with a null value
      // and this continuation.
      label |= Integer.MIN_VALUE;
      result = outcome;
      return this.collector.emit((Object)null, this);
   }
}
