/*
 * Base for a scheduler task that resumes a dispatched continuation. run() enters the
 * continuation's thread context and takes the pending state from takeState(). It resumes the inner
 * continuation with a failure or a success, chosen by getExceptionalResult, the job's active
 * status and getSuccessfulResult; subclasses supply the continuation, the state and the
 * cancellation hook. Any throwable escaping this is wrapped in CoroutinesInternalError and sent to
 * the context's exception handler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.Job
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.scheduling.NonBlockingContext
import kotlinx.coroutines.scheduling.Task

abstract class ResumableDispatchTask(
    @JvmField
    public var dispatchMode: Int
) : Task(0L, NonBlockingContext) {

    public abstract fun onCancelled(state: Any?, cause: CancellationException)

    public abstract fun getContinuation(): Continuation<Any?>

    /**
     * A state counts as failed only when it is a CompletedExceptionally, whose cause becomes the
     * failure.
     */
    public open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    @Suppress("UNCHECKED_CAST")
    public open fun <T> getSuccessfulResult(state: Any?): T = state as T

    /**
     * With (null, null) nothing is reported; (A, B) reports A with B added as suppressed, and
     * (null, B) reports B alone.
     */
    public fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception == null && finallyException == null) {
            return
        }
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val message = "Fatal exception in coroutines machinery for " + this +
            ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        val reason = CoroutinesInternalError(message, cause!!)
        handleCoroutineException(getContinuation().context, reason)
    }

    public abstract fun takeState(): Any?

    @Suppress("UNCHECKED_CAST")
    public final override fun run() {
        val taskContext = (this as Task).taskContext
        try {
            val context = getContinuation() as DispatchedContinuation<Any?>
            val continuation = context.continuation
            val continuationContext = continuation.context
            // Installs the context's thread elements on this thread; the returned token is what
            // the finally block needs to undo them.
            val countOrElement = updateThreadContext(continuationContext, context.countOrElement)
            var reuseResult: UndispatchedCoroutine<*>? = null

            reuseResult = if (countOrElement !== NO_THREAD_ELEMENTS) {
                continuation.updateUndispatchedCompletion(
                    continuationContext,
                    countOrElement
                )
            } else {
                null
            }

            try {
                val delegateContext = continuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)

                val job = if (exception == null) {
                    // only these dispatch modes look at the job for cancellation
                    if (dispatchMode == 1 || dispatchMode == 2) {
                        delegateContext[Job]
                    } else {
                        null
                    }
                } else {
                    null
                }

                // 取消逻辑
                var result: Result<Any?>
                // Cancellation wins over the state: the subclass is told through onCancelled, and
                // the continuation receives the job's cancellation exception.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancelled(state, cause)
                    result = Result.failure(cause)
                } else if (exception != null) {
                    result = Result.failure(exception)
                } else {
                    val value = getSuccessfulResult<Any?>(state)
                    result = Result.success(value)
                }

                continuation.resumeWith(result)
            } finally {
                // When an UndispatchedCoroutine took the saved context, the context is restored
                // here only if clearThreadContext returns true.
                if (reuseResult == null || reuseResult.clearThreadContext()) {
                    restoreThreadContext(continuationContext, countOrElement)
                }
            }
        } catch (e: Throwable) {
            // a failure while touching the task context is reported along with the original one
            val afterTask = runCatching { taskContext.javaClass }
            handleFatalException(e, afterTask.exceptionOrNull())
            return
        }
        // On the normal path this runs with a null exception, so something is reported only if
        // touching the task context throws.
        val afterTask = runCatching { taskContext.javaClass }
        handleFatalException(null, afterTask.exceptionOrNull())
    }
}
