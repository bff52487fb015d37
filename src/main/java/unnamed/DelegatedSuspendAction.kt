/*
 * Suspend callable that ignores its scope and forwards the stored executor and context to
 * RequestExecutor.executeRequest with the fixed argument 1.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DelegatedSuspendAction(
    private val repository: RequestExecutor,
    private val helper: ImageContext
) {

    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // 直接将请求转发到repository的executeRequest方法，参数为1
        return RequestExecutor.executeRequest(repository, helper, 1)
    }
}
