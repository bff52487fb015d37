package unnamed;

public final class ScheduledTask extends pe0 {
    public final re0 task;
    public final ol scheduler;

    public ScheduledTask(re0 task, long j, pl scheduler) {
        super(j);
        this.task = task;
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        this.scheduler.e(this.task);
    }

    @Override
    public final String toString() {
        return super.toString() + this.scheduler;
    }
}
