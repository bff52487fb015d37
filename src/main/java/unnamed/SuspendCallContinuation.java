/*
 * Continuation that resumes a suspended call on its target by re-entering target.execute with
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation extends ContinuationBase {

	public SuspendTarget stateMachine;
	public int labelState;
	public Object result;
	public final SuspendTarget target;

	public SuspendCallContinuation(SuspendTarget target, Continuation continuation) {
		super(continuation);
		this.target = target;
	}

	@Override
	public final Object invokeSuspend(Object o) {
		this.result = o;
		// OR with Integer.MIN_VALUE sets the sign bit and keeps the lower bits as they were.
		this.labelState |= Integer.MIN_VALUE;
		return this.target.execute(null, 0L, this);
	}

}
