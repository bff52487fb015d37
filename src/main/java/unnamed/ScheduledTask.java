/*
 * Event-loop task that, when run, resumes a CancellableContinuation with Unit through
 * resumeUndispatched. The event loop is passed as the dispatcher, so the resume happens on the
 * calling thread instead of being dispatched again.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.EventLoopImplBase;

public final class ScheduledTask extends EventLoopImplBase.DelayedTask {
    public final EventLoopImplBase task;
    public final CancellableContinuation scheduler;

    public ScheduledTask(EventLoopImplBase task, long j, CancellableContinuation scheduler) {
        // j is handed to DelayedTask unchanged as the task's scheduled time.
        super(j);
        this.task = task;
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        this.scheduler.resumeUndispatched(this.task, Unit.INSTANCE);
    }

    @Override
    public final String toString() {
        // The text appends the continuation's description to the delayed task's own.
        return super.toString() + this.scheduler;
    }
}
