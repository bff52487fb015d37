package unnamed

import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext

class RetryingRequest(
    private val request: es0,
    private val progressCallback: dl0,
    private val cache: eh,
    private val callback: kh,
    private val uploadCallback: kh,
    private val scope: CoroutineContext,
    private val loggable: Boolean,
) {
    suspend fun run(): ls0 {
        j01.e0(request, callback, loggable, true)
        // Waits at most 1000 ms; null means the timeout was hit.
        val result = withTimeoutOrNull(1000) {
            SuspendActionInvoker(cache).run()
        }

        // On timeout, j01.d0 runs and the result of j01.S is returned with no further check.
        if (result == null) {
            j01.d0(request, callback, scope, true)
            return j01.S(request, progressCallback, cache, uploadCallback, scope)
        } else {
            // The branch below is chosen from this first result.
            val backupResult = j01.S(
                request,
                progressCallback,
                cache,
                uploadCallback,
                scope
            )

            return when (backupResult.a) {
                ys0.C -> {
                    // The copy without Expect is run through DualStepRunner. Then j01.S is called
                    // again, and its result replaces backupResult.
                    val original = request
                    // 复制原请求并去掉 Expect 头
                    val requestBuilder = ds0()
                    requestBuilder.d(original.b)
                    requestBuilder.d = original.d
                    requestBuilder.c(requestBuilder.f.d(yy1.a) as kg2?)
                    pg2.W(requestBuilder.a, original.a)
                    requestBuilder.c.f(original.c)
                    co2.S(requestBuilder.f, original.f)
                    requestBuilder.c.b.remove("Expect")

                    val localRequest = requestBuilder.b()

                    withContext(scope) {
                        DualStepRunner(
                            localRequest,
                            callback,
                            scope,
                            loggable,
                            true
                        ).run()
                    }

                    j01.S(
                        request,
                        progressCallback,
                        cache,
                        uploadCallback,
                        scope
                    )
                }

                // Runs j01.d0, then returns a fresh j01.S result.
                ys0.c -> {
                    j01.d0(request, callback, scope, true)
                    j01.S(
                        request,
                        progressCallback,
                        cache,
                        uploadCallback,
                        scope
                    )
                }

                else -> {
                    // Every other value returns the first result unchanged.
                    ep2.w(callback)
                    backupResult
                }
            }
        }
    }
}
