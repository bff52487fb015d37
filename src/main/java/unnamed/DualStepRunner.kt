package unnamed

class DualStepRunner(
    private val request: es0,
    private val callback: kh,
    private val context: kotlin.coroutines.CoroutineContext,
    private val flagFirst: Boolean,
    private val flagSecond: Boolean,
) {
    suspend fun run() {
        // Order is fixed: j01.e0 with both flags, then j01.d0 with true.
        j01.e0(request, callback, flagFirst, flagSecond)
        j01.d0(request, callback, context, true)
    }
}
