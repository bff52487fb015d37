/*
 * Wraps one call to the session model's user-info fetch as a coroutine body that takes a scope.
 * invoke creates a fresh instance, and its invokeSuspend starts the fetch in state 0. It returns
 * the suspension marker if the fetch suspends, and on resume in state 1 it rethrows any failure
 * before completing with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.weltaza.blitz.ui.providers.SessionModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class FetchUserInfoCoroutine(val sessionModel: SessionModel, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label = 0

    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // Each call gets its own instance, so a repeated launch does not reuse this one's label.
        return (create(p1, p2) as FetchUserInfoCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FetchUserInfoCoroutine(sessionModel, completion as Continuation<Any?>)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val sessionModel = this.sessionModel
                // The first two parameters keep their defaults; only the third one is given.
                val fetch: suspend () -> Any? = { sessionModel.fetchUserInfo(retryCount = 3) }
                // Set before the call so that a later resume goes to branch 1 instead of fetching
                // again.
                label = 1
                if (fetch.startCoroutineUninterceptedOrReturn(this) === coroutine_suspended) {
                    return coroutine_suspended
                }
            }
            1 -> {
                result.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
