/*
 * Moves the sheet by targetOffset with a single dragBy call.
 */
package unnamed

import unnamed.SheetState as PeekableSheetState

internal class FlingSettleJob(
  private val viewModel: PeekableSheetState,
  private val targetOffset: Float,
) {
  suspend fun run() {
    viewModel.dragBy(targetOffset)
  }
}
