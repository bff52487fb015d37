/*
 * Suspends the calling coroutine for three seconds and then returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun CoroutineScope.DelayCoroutine() {
    delay(3.seconds)
}
