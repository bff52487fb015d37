/*
 * Expands the given sheet state and suspends while expand runs.
 */
package unnamed

private suspend fun ShowDeferredContent(
	scroller : SheetState
) {
	scroller.expand()
}
