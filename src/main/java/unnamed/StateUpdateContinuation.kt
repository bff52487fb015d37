package unnamed

import androidx.compose.runtime.MutableState

private suspend fun updateStateAndCollapse(
	state: MutableState<SheetContent>,
	value: SheetContent,
	scroller: SheetState
) {
	// Content is replaced before the collapse starts, not after it.
	state.value = value
	scroller.collapse()
}
