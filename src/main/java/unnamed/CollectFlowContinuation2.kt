/*
 * Forwards input to handler.handle with a lambda that returns limit.
 */
package unnamed

private suspend fun HandlerOwner.CollectFlowContinuation2(
    input: HandlerInput,
    limit: Long
): Any? = handler.handle(input) { limit }
