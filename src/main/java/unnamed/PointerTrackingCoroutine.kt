package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.node.Ref
import androidx.compose.ui.util.fastFirstOrNull

/**
 * Follows a pressed pointer across events and reports it through [outputChange], until all
 * pointers are lifted, a change is consumed or a change leaves the element's bounds.
 */
internal suspend fun AwaitPointerEventScope.PointerTrackingCoroutine(
    trackedChange: Ref<PointerInputChange?>,
    outputChange: Ref<PointerInputChange?>,
) {

    // The tracked change must be non-null on entry, because each lookup below dereferences it with
    // !!.
    var finished = false
    while (!finished) {
        // Each pass reads the Main pass and then the Final pass of the event, so a change consumed
        // between the two passes still ends tracking.
        val currentEventMainPass = awaitPointerEvent(PointerEventPass.Main)

        val outOfBounds =
            currentEventMainPass.changes.all { it.changedToUpIgnoreConsumed() } ||
                currentEventMainPass.changes.any {
                    it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding)
                }

        if (outOfBounds) {
            // All pointers lifted, or a change was consumed or left the bounds.
            finished = true
        }

        // Stop as well when any change has been consumed by the time of the final pass.
        val currentEventFinalPass = awaitPointerEvent(PointerEventPass.Final)
        if (currentEventFinalPass.changes.any { it.isConsumed }) {
            finished = true
        }

        val trackedChangeInMain =
            currentEventMainPass.changes.fastFirstOrNull { it.id == trackedChange.value!!.id }
        // Even when finished was set above, the output is still updated from this event before the
        // loop exits.
        if (trackedChangeInMain?.pressed == true) {
            outputChange.value = currentEventMainPass.changes.fastFirstOrNull { it.id == trackedChange.value!!.id
            }
        } else {
            // The tracked pointer is no longer pressed: follow another pressed pointer, or stop
            // when there is none.
            val change = currentEventMainPass.changes.fastFirstOrNull { it.pressed }
            if (change == null) {
                finished = true
                // No pressed pointer is left, so outputChange keeps the last reported change.
                continue
            }
            // Switching pointers keeps the gesture alive when the first finger lifts while another
            // stays down.
            trackedChange.value = change
            outputChange.value = change
        }
    }
}
