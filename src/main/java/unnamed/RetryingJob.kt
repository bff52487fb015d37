package unnamed

class RetryingJob(private val job: ResponseInterceptor, private val httpResponse: HttpResponse) {
    suspend fun run() {
        try {
            job.responseHandler(httpResponse)
        } catch (e: Throwable) {
            // Handler failures are ignored; the worker below is still awaited.
        }

        // The worker is awaited even if the handler threw.
        val responseLength = httpResponse.worker() as SuspendingWorker

        if (!responseLength.isCompleted()) {
            // Long.MAX_VALUE is passed as the limit.
            responseLength.awaitCompletion(Long.MAX_VALUE)
        }
    }
}
