package unnamed;

import java.io.IOException;

public final class CacheWriteTask extends sb2 {
    public final uo0 journal;
    public final long limit;

    public CacheWriteTask(String name, uo0 journal, long limit) {
        super(name, true);
        this.journal = journal;
        this.limit = limit;
    }

    @Override
    public final long a() {
        boolean cleanupRequired;
        uo0 journal;
        // The E/D check and the increment share one lock, so concurrent runs cannot pass on the
        // same count.
        synchronized (this.journal) {
            journal = this.journal;
            if (journal.E < journal.D) {
                cleanupRequired = true;
            } else {
                journal.D++;
                cleanupRequired = false;
            }
        }
        if (cleanupRequired) {
            // When E is below D, journal.c(null) runs and -1 is returned instead of limit.
            journal.c(null);
            return -1L;
        }
        try {
            journal.R.m(1, 0, false);
        } catch (IOException e) {
            journal.c(e);
        }
        return this.limit;
    }
}
