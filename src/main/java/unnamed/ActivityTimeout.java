package unnamed;

public final class ActivityTimeout {
    public final hk0 activityCheck;
    public final d72 job;
    volatile long lastActivityTime;
    public final jk0 onTimeout;
    public final n00 scope;
    volatile int isStarted;
    public final long timeoutMillis;

    public ActivityTimeout(long j, String str, hk0 function0, jk0 function1, kl2 coroutineScope) {
        d72 launch$default;
        qq2.q(coroutineScope, "scope");
        this.timeoutMillis = j;
        this.activityCheck = function0;
        this.scope = coroutineScope;
        this.onTimeout = function1;
        this.lastActivityTime = 0L;
        this.isStarted = 0;
        if (j == Long.MAX_VALUE) {
            launch$default = null;
        } else {
            launch$default = ep2.Q(coroutineScope, ((cn) coroutineScope).getCoroutineContext().plus(new k00("Timeout ".concat(str))), 0, new ld2(this, null), 2);
        }
        this.job = launch$default;
    }

    public final void start() {
        this.lastActivityTime = ((Number) this.activityCheck.invoke()).longValue();
        this.isStarted = 1;
    }

    public final void stop() {
        this.isStarted = 0;
    }
}
