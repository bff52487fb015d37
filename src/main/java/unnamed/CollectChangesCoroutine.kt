@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.NO_VALUE

/**
 * Reacts to one SharingCommand: the first kind collects flow into collector, and the third resets or
 * re-offers.
 */
internal class CollectChangesCoroutine(
    val flow: Flow<Any?>,
    val collector: MutableSharedFlow<Any?>,
    val initialValue: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<SharingCommand, Continuation<Any?>, Any?> {

    var label = 0
    /**
     * Holds the SharingCommand passed to invoke; create stores it here for invokeSuspend.
     */
    var value: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Chosen by ordinal, so reordering SharingCommand's entries changes which kind
                // collects.
                val ordinal = (value as SharingCommand).ordinal
                val collector = this.collector
                if (ordinal != 0) {
                    // Only the third kind acts: reset when no initial value was given, else offer it again.
                    if (ordinal == 2) {
                        val unset = NO_VALUE
                        val initialValue = this.initialValue
                        // Compared by identity, so only the marker object itself counts as no
                        // initial value.
                        if (initialValue === unset) {
                            collector.resetReplayCache()
                        } else {
                            collector.tryEmit(initialValue)
                        }
                    }
                } else {
                    // Set before collecting, so the collection's completion resumes in state 1.
                    label = 1
                    if (suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
            }
            1 -> {
                // A failure of the collection is rethrown here.
                result.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val collectChanges = CollectChangesCoroutine(flow, collector, initialValue, completion as Continuation<Any?>)
        collectChanges.value = value
        return collectChanges
    }

    override operator fun invoke(p1: SharingCommand, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as CollectChangesCoroutine).invokeSuspend(Result.success(Unit))
    }

}
