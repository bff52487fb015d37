/*
 * Waits until the timer's timeout has passed since its last activity, then takes its lock and
 * fires onTimeout.
 */
package unnamed

import kotlinx.coroutines.delay

 suspend fun idleTimeoutCoroutine(timer: IdleTimer) {
    try {
        while (true) {
            val elapsed = System.currentTimeMillis() - timer.lastActivity
            // Recomputed on each pass, so activity during a delay extends the wait. With a timeout
            // of 5000 and 3000 elapsed, it waits 2000.
            val wait = timer.timeoutMillis - elapsed
            if (wait <= 0) break
            delay(wait)
        }
    } catch (e: Throwable) { /* ignored */ }
    tryAcquire(timer.lock)
    timer.onTimeout()
}
