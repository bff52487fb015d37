/*
 * Runs a suspending block again after it throws, waiting an exponentially growing, randomly
 * jittered delay between tries. retry counts attempts and passes each count to delay, which
 * computes the wait from the constructor settings.
 */
package com.weltaza.blitz.misc

import kotlin.math.min
import kotlin.math.pow
import kotlin.random.Random
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class RetryOptions(
    val delayFactor: Duration = 200.milliseconds,
    val randomizationFactor: Double = 0.25,
    val maxDelay: Duration = 30.seconds,
    val maxAttempts: Int = 8,
) {

    // Exponential backoff with random jitter, capped at maxDelay
    private fun delay(attempt: Int): Duration =
        if (attempt <= 0)
            Duration.ZERO
        else
            (delayFactor * 2.0.pow(min(attempt, 31)) * ((Random.nextDouble(0.0, 1.0) * 2 - 1) * randomizationFactor + 1))
                .coerceAtMost(maxDelay)

    suspend fun <T> retry(retryIf: ((e: Exception) -> Boolean)? = null, onError: ((e: Exception) -> Unit)? = null, block: suspend () -> T): T {
        var attempt = 0
        while (true) {
            try {
                attempt++
                return block()
            } catch (e: Exception) {
                if (attempt < maxAttempts) {
                    // A null retryIf retries any Exception; once attempt reaches maxAttempts, the
                    // exception is rethrown instead.
                    if (retryIf?.invoke(e) != false)
                        onError?.invoke(e)
                    else
                        throw e
                } else throw e
            }
            kotlinx.coroutines.delay(delay(attempt))
        }
    }
}
