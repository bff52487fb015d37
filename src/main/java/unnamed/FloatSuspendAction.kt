package unnamed

import kotlinx.coroutines.CoroutineScope

private class FloatSuspendAction(
    private val anchorState: AnyListAnchorState,
    private val delta: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The Int delta is converted to Float for scrollBy, and the scope goes unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        anchorState.scrollBy(delta.toFloat())
    }
}
