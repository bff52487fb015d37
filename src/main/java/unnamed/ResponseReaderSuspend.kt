/*
 * Suspending function that reads a response's whole content and returns its result.
 */
package unnamed

class ResponseReaderSuspend : suspend (ResponseHandle) -> Any? {

    override suspend fun invoke(response: ResponseHandle): Any? {
        val source = readAll(response.content())
        return source.result()
    }
}
