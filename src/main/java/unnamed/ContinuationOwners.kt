package unnamed

/** The owner DelegatingContinuation re-enters: a suspend member of two arguments. */
interface CoroutineOwner {
    suspend fun continueSuspend(first: Any?, second: Any?): Any?
}

/** The owner SuspendCallContinuation re-enters: a suspend member of a value and a long. */
interface SuspendTarget {
    suspend fun execute(value: Any?, time: Long): Any?
}
