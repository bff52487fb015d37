package unnamed

import androidx.compose.runtime.MutableState

/** What the documents sheet holds: the tapped document, or null. */
private typealias SheetContent = FileItem?

private suspend fun updateStateAndCollapse(
	state: MutableState<SheetContent>,
	value: SheetContent,
	scroller: SheetState
) {
	// Content is replaced before the collapse starts, not after it.
	state.value = value
	scroller.collapse()
}
