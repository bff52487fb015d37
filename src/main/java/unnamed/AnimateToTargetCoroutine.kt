/*
 * Animates the owner's animatable to the target anchor's offset with the given spec and starting
 * velocity, then completes with true. invoke builds a fresh instance through create, and
 * invokeSuspend moves label from 0 to 1, suspending once if the animation does.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.AnimationSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class AnimateToTargetCoroutine(val owner: SheetState, val target: Anchors, val animationSpec: AnimationSpec<Float>, val initialVelocity: Float, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label = 0

    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // Each call gets its own instance, so its label starts at 0 and shares no state with this
        // one.
        return (create(p1, p2) as AnimateToTargetCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AnimateToTargetCoroutine(owner, target, animationSpec, initialVelocity, completion as Continuation<Any?>)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val animatable = owner.animatable
                val targetValue: Float = target.offset
                // Runs the animation with this coroutine as its completion, so it resumes here in state 1.
                val animation: suspend () -> Any? = { animatable.animateTo(targetValue, animationSpec, initialVelocity) }
                // Set before starting so that a resume after suspension lands in branch 1 rather
                // than restarting the animation.
                label = 1
                if (animation.startCoroutineUninterceptedOrReturn(this) === coroutine_suspended) {
                    return coroutine_suspended
                }
            }
            1 -> {
                result.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached directly when the animation finishes without suspending, or after a resume in
        // branch 1 that carries no failure.
        return true
    }
}
