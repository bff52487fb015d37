package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

// Waits until the idle timeout has elapsed since the last activity, then runs the timeout action.
suspend fun idleTimeoutJob(idleTimer: ActivityTimeout) {
    try {
        while (true) {
            // Until the timer is started, the last activity is pinned to now, so the remaining
            // time stays full and the loop cannot exit.
            if (idleTimer.isStarted == 0) {
                idleTimer.lastActivityTime = idleTimer.activityCheck()
            }
            val l = idleTimer.lastActivityTime + idleTimer.timeoutMillis - idleTimer.activityCheck()
            if (l <= 0 && idleTimer.isStarted != 0) {
                yield()
                break
            }
            delay(l)
        }
    } catch (t: Throwable) {
        // Cancellation or any failure while waiting returns without running onTimeout.
        return
    }
    try {
        (idleTimer.onTimeout as suspend () -> Unit)()
    } catch (t: Throwable) {
    }
}
