/*
 * Turns a job's cancellation into cancellation of the wrapped continuation. The cause comes from
 * the continuation's r applied to the job. When A() is true, an atomic field updater on the v70
 * held in d decides whether that cause is stored in the field for later or the continuation is
 * cancelled now. Otherwise q cancels it directly, and n follows only when A() is false.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class CancellationHandler(
    @JvmField val continuation: pl<*>
) : f21() {

    override fun invoke(o: Any?): Any? {
        k(o as Throwable?)
        return Unit
    }

    override fun k(e: Throwable?) {
        val job = j()
        val child = continuation
        val cause = child.r(job)
        var postponed = false
        if (child.A()) {
            val dispatched: Any = child.d as v70<*>
            @Suppress("UNCHECKED_CAST")
            val updater = v70.x as AtomicReferenceFieldUpdater<Any, Any?>
            // a claimed reusable continuation takes the cause instead of being cancelled now
            while (true) {
                val state = updater.get(dispatched)
                val claimed = sn2.c
                if (state == claimed) {
                    var swapped: Boolean
                    while (true) {
                        // A failed swap re-reads the field: if it no longer holds the marker, the
                        // outer loop starts over with the new value.
                        if (updater.compareAndSet(dispatched, claimed, cause)) {
                            swapped = true
                            break
                        }
                        if (updater.get(dispatched) !== claimed) {
                            swapped = false
                            break
                        }
                    }
                    if (!swapped) {
                        continue
                    }
                } else if (state !is Throwable) {
                    var cleared = true
                    while (!updater.compareAndSet(dispatched, state, null)) {
                        if (updater.get(dispatched) !== state) {
                            cleared = false
                            break
                        }
                    }
                    if (cleared) {
                        break
                    }
                    continue
                }
                // Reached after the cause was stored in place of the marker, or when the field
                // already holds a Throwable; either way q and n are skipped here.
                postponed = true
                break
            }
        }
        if (!postponed) {
            child.q(cause)
            if (!child.A()) {
                child.n()
            }
        }
    }
}
