/*
 * Handles a received response in a suspendable state machine with four states. State 0 checks
 * whether logging applies, formats the header into a builder and proceeds the interceptor context.
 * States 1, 2 and 3 resume after proceeding, after closing the sink on success and after closing
 * it on error. firstLocal and secondLocal are reused: first for the context and response, then for
 * the response and sink, then for the throwable to rethrow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Logs the header of a received response and proceeds; the log sink is closed here
// unless the level also logs the body, or always when proceeding failed.
class LogFlowCollector(
    val processor: LogProcessor,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<InterceptorContext, ReceivedResponse, Continuation<Any?>, Any?> {
    var header: StringBuilder? = null
    var label = 0
    var firstLocal: Any? = null
    var secondLocal: Any? = null

    /**
     * A new instance is built directly, and both arguments are stored in the shared fields for
     * state 0 to read.
     */
    override operator fun invoke(p1: InterceptorContext, p2: ReceivedResponse, p3: Continuation<Any?>): Any? {
        val collector = LogFlowCollector(processor, p3)
        collector.firstLocal = p1
        collector.secondLocal = p2
        return collector.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val processor = this.processor
        val header: StringBuilder
        val sink: LogSink
        val response: ReceivedResponse
        var error: Throwable? = null
        when (label) {
            0 -> {
                result.throwOnFailure()
                val context = firstLocal as InterceptorContext
                response = secondLocal as ReceivedResponse
                // Returns Unit without touching the sink when logging is off or the call is marked
                // to be skipped.
                if (processor.level == LogLevel.NONE || response.call().attributes.contains(LogAttributeKeys.SKIP)) {
                    return Unit
                }
                // The cast requires the SINK attribute of the call to hold a LogSink.
                sink = response.call().attributes.get(LogAttributeKeys.SINK) as LogSink
                header = StringBuilder()
                try {
                    LogFormatting.appendResponseHeader(header, response.call().response(), processor.level, processor.headerFilters)
                    val subject = context.subject()
                    // Saved into fields before proceeding because locals do not survive a
                    // suspension; state 1 reads them back.
                    firstLocal = response
                    secondLocal = sink
                    this.header = header
                    label = 1
                    if (context.proceed(subject, this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    // A failure while formatting the header or while starting to proceed takes the
                    // same error path as a failed resume.
                    error = e
                }
            }
            1 -> {
                header = this.header!!
                sink = secondLocal as LogSink
                response = firstLocal as ReceivedResponse
                try {
                    result.throwOnFailure()
                } catch (e: Throwable) {
                    error = e
                }
            }
            2 -> {
                result.throwOnFailure()
                return Unit
            }
            3 -> {
                // The error was stored before closing so it can be rethrown once the close
                // completes; a failure from the close itself is thrown first.
                val cause = firstLocal as Throwable
                result.throwOnFailure()
                throw cause
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (error != null) {
            // If logging the exception fails itself, that failure is rethrown instead
            // and the sink only gets closed when the level does not log the body.
            var failed = true
            val thrown: Throwable = try {
                LogProcessor.logException(processor, header, response.call().request(), error)
                error
            } catch (e: Throwable) {
                failed = false
                e
            }
            val text = header.toString()
            sink.write(text)
            if (failed || !processor.level.logsBody) {
                firstLocal = thrown
                secondLocal = null
                this.header = null
                label = 3
                if (sink.close(this) === suspended) {
                    return suspended
                }
            }
            throw thrown
        }
        val text = header.toString()
        sink.write(text)
        if (!processor.level.logsBody) {
            firstLocal = null
            secondLocal = null
            this.header = null
            label = 2
            if (sink.close(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
