/*
 * Sets up an idle timeout around a coroutine scope. When timeoutMillis is finite, the constructor
 * launches a named job in the given scope that runs IdleTimeoutJobKt.idleTimeoutJob with this
 * object. start() stamps lastActivityTime from activityCheck and sets isStarted to 1, and stop()
 * sets it back to 0. Both fields are volatile, so writes from these methods are visible to
 * whichever thread runs the launched job.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class ActivityTimeout {
    public final Function0<Long> activityCheck;
    public final Job job;
    volatile long lastActivityTime;
    public final Function1<Continuation<? super Unit>, Object> onTimeout;
    public final CoroutineScope scope;
    volatile int isStarted;
    public final long timeoutMillis;

    public ActivityTimeout(long j, String str, Function0<Long> function0, Function1<Continuation<? super Unit>, Object> function1, CoroutineScope coroutineScope) {
        Job launch$default;
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        this.timeoutMillis = j;
        this.activityCheck = function0;
        this.scope = coroutineScope;
        this.onTimeout = function1;
        this.lastActivityTime = 0L;
        this.isStarted = 0;
        // Long.MAX_VALUE disables the timeout: nothing is launched and job stays null.
        if (j == Long.MAX_VALUE) {
            launch$default = null;
        } else {
            // The job keeps the scope's context and only adds a CoroutineName, so str "read" names
            // it "Timeout read".
            launch$default = BuildersKt.launch(coroutineScope, coroutineScope.getCoroutineContext().plus(new CoroutineName("Timeout ".concat(str))), CoroutineStart.DEFAULT, (scope, continuation) -> IdleTimeoutJobKt.idleTimeoutJob(this, continuation));
        }
        this.job = launch$default;
    }

    public final void start() {
        // The stamp is written before the flag, so code that reads isStarted as 1 and then reads
        // lastActivityTime sees the new stamp.
        this.lastActivityTime = ((Number) this.activityCheck.invoke()).longValue();
        this.isStarted = 1;
    }

    public final void stop() {
        // Only the flag is reset; the job, if any, keeps running and lastActivityTime keeps its
        // last value.
        this.isStarted = 0;
    }
}
