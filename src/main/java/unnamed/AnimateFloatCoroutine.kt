/*
 * Runs a frame loop that passes the shared length ref to FrameStep each frame and pushes its value
 * to valueState, until it reaches zero or the controller stops.
 */
package unnamed

import androidx.compose.runtime.withFrameMillis
import kotlin.jvm.internal.Ref

internal suspend fun GestureHandler.animateFloat(length: Float) {

    val lengthRef = Ref.FloatRef().also { it.element = length }
    val frameState = FrameState()
    while (lengthRef.element != 0f) {
        // A null controller also ends the loop.
        if (controller?.isActive() != true) break

        withFrameMillis(FrameStep(frameState, lengthRef, this, 12))
        valueState.update(lengthRef.element)
    }
}
