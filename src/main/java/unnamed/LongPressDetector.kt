/*
 * Waits for a long press. awaitLongPressChange tracks the pointer until the platform long-press
 * timeout fires. If that tracking finishes first, the result is null. Otherwise it is the last
 * recorded change, or the initial down.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

object LongPressDetector {
    const val DEFAULT_INDEX = 0
    private val longPressToastSlop = 0.125.dp
    private val longPressMovementSlop = 18.dp

    suspend fun awaitLongPress(
        pressScope: PointerInputScope,
        initialDown: PointerInputChange
    ): PointerInputChange? {
        // Ref holders let the helper inside withTimeout report the latest change back to this
        // function.
        val longPress = Ref.ObjectRef<PointerInputChange?>()
        val currentDown = Ref.ObjectRef<PointerInputChange>().apply { element = initialDown }
        val timeout = pressScope.viewConfiguration.longPressTimeoutMillis
    
        try {
            withTimeout(timeout) {
                awaitLongPressChange(pressScope, currentDown, longPress)
            }
            // 在长按时长内手势已结束，不算长按
            return null
        } catch (_: TimeoutCancellationException) {
            // 按住时间达到长按时长
        }
    
        // Falls back to initialDown when the helper recorded no change before the timeout.
        return longPress.element ?: initialDown
    }
}
