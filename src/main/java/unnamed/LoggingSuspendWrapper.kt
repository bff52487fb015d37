package unnamed

class LoggingSuspendWrapper(
    private val host: CoroutineGuard
) {
    suspend fun apply(holder: LogHolder<Any, RequestSpec>, subject: Any) {
        try {
            // Registered before proceeding so failures from proceedWith are covered.
            holder.context.handlers.register(errorHandlerKey, ErrorHandler(host, 11))
            holder.proceedWith(subject)
        } catch (exception: Throwable) {
            // The unwrapped cause is reported, then rethrown so callers see it instead of the
            // wrapper.
            val cause = unwrapCause(exception)
            host.handle(cause, Reporter(holder.context))
            throw cause
        }
    }

    suspend fun finish(holder: LogHolder<ResponsePayload, Outcome>, payload: ResponsePayload) {
        try {
            holder.proceedWith(payload)
        } catch (exception: Throwable) {
            val cause = unwrapCause(exception)
            host.handle(cause, holder.context.request)
            throw cause
        }
    }

    suspend fun getTyped(sender: RequestSender, request: RequestSpec): Outcome {
        val result = sender.send(request)
        host.respond(result.response)
        return result
    }
}
