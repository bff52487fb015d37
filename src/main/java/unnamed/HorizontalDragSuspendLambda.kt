/*
 * Serves as the suspend block for a Compose pointer-input scope. When it is invoked, it listens
 * for horizontal drags and sends each drag delta to a ResizeDragHandler. That handler is built
 * from the captured threshold, density and state holders. The states are star-projected, so this
 * class never reads or writes them itself and only forwards them.
 */
package unnamed

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.coroutines.Continuation

internal class HorizontalDragSuspendLambda(
    private val threshold: Dp,
    private val offsetState: MutableState<*>,
    private val pageState: MutableState<*>,
    private val scrollState: MutableState<*>,
    private val pagesState: MutableState<*>,
    private val dragOffsetState: MutableState<*>,
    private val density: Density
) : suspend (PointerInputScope) -> Unit {

    /** The crop frame builds it with a continuation slot, which it does not use. */
    constructor(
        threshold: Dp, offsetState: MutableState<*>, pageState: MutableState<*>, scrollState: MutableState<*>,
        pagesState: MutableState<*>, dragOffsetState: MutableState<*>, density: Density, completion: Continuation<Unit>?,
    ) : this(threshold, offsetState, pageState, scrollState, pagesState, dragOffsetState, density)

    override suspend fun invoke(pointerScope: PointerInputScope) {
        // detectHorizontalDragGestures keeps awaiting gestures until the scope is cancelled, so
        // invoke does not return while the pointer input is active.
        pointerScope.detectHorizontalDragGestures(
            onHorizontalDrag = ResizeDragHandler(
                threshold,
                offsetState,
                pageState,
                scrollState,
                density,
                pagesState,
                dragOffsetState,
                2
            )
        )
    }
}
