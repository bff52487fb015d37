/*
 * Drags the sheet by the vertical part of the offset and ignores x.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

private suspend fun NestedSheetScrollConnection.OffsetScrollContinuation(
	offset: Offset
) {
	sheetState.dragBy(offset.y)
}
