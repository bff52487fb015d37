package unnamed

// Runs when a settle animation of the sheet finishes; a cancelled animation leaves the state as it is.
internal fun SettleEffect(
    state: SheetState,
    target: BottomSheetValue,
    requested: BottomSheetValue,
    cause: Throwable?,
) {
    if (cause != null) return
    state.valueState.value = target
    state.sheetMotion.value = SheetMotion.None
    // Hidden only when a collapse was both requested and accepted.
    if (requested == BottomSheetValue.Collapsed && target == BottomSheetValue.Collapsed) {
        state.isVisibleState.value = false
    }
}
