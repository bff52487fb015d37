/*
 * Executes sourceUri through pdfRepository with 0 and returns that result unchanged.
 */
package unnamed

suspend fun loadResultCoroutine(pdfRepository: RequestExecutor, sourceUri: ImageContext) = pdfRepository.execute(sourceUri, 0).also {
    if (it is FailureResult) {
        pdfRepository.javaClass
    }
}
