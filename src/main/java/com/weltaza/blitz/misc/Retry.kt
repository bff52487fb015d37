package com.weltaza.blitz.misc

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Packs the delay settings into RetryOptions. Every failure but the last is retried, after onRetry
 * and onError see it.
 */
suspend fun <T> retry(
    initialDelay: Duration = 200.milliseconds,
    factor: Double = 0.25,
    maxDelay: Duration = 30.seconds,
    maxAttempts: Int = 8,
    onRetry: ((Throwable) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    block: suspend () -> T,
): T = RetryOptions(
    initialDelay,
    factor,
    maxDelay,
    maxAttempts,
).retry({ e -> onRetry?.invoke(e); true }, onError, block)
