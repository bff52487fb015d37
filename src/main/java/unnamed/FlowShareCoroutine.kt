/*
 * Runs the loop that copies upstream values into a shared flow, with one branch per start policy.
 * Eagerly copies every value at once. Lazily waits for a first subscriber, then copies without
 * ever stopping. Any other policy turns the subscriber count into a stream of sharing commands,
 * drops repeats, and hands each new command to a CollectChangesCoroutine built with the initial
 * value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.SharingCommand
import unnamed.CollectChangesCoroutine

class FlowShareCoroutine<T>(
    private val started: SharingStarted,
    private val upstream: Flow<T>,
    private val shared: MutableSharedFlow<T>,
    private val initialValue: T
): suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // These are identity checks, so they match only the library's own Eagerly and Lazily
        // instances; every other policy falls through to the command stream.
        if (started === SharingStarted.Eagerly) {
            upstream.collect(shared)
            return
        }
        if (started === SharingStarted.Lazily) {
            // This suspends until the subscriber count is above zero.
            // Sharing then never stops.
            shared.subscriptionCount.first { it > 0 }
            upstream.collect(shared)
            return
        }
        // collectLatest cancels the running handler whenever a new distinct command arrives. For
        // example, if STOP follows START, the handler started for START is cancelled before STOP
        // is handled.
        started.command(shared.subscriptionCount)
            .distinctUntilChanged()
            .collectLatest(CollectChangesCoroutine(upstream, shared as MutableSharedFlow<Any?>, initialValue, null) as suspend (SharingCommand) -> Unit)
        return
    }
}
