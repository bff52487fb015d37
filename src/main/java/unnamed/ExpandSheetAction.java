package unnamed;

public final class ExpandSheetAction extends Lambda implements Function0 {
    public final SheetState sheetState;
    public final CoroutineScope scope;

    public ExpandSheetAction(final SheetState sheetState, final CoroutineScope scope) {
        this.sheetState = sheetState;
        this.scope = scope;
        super(0);
    }

    @Override
    public final Object invoke() {
        // Launches an expand only when the sheet is expanded but not fully expandable and is not
        // peeking; otherwise it collapses the sheet unless it is already collapsed.
        if (this.sheetState.getCurrentValue() == BottomSheetValue.Expanded && !this.sheetState.isFullyExpandable() && (SheetMotion)this.sheetState.motionState.getValue() != SheetMotion.Peeking) {
            CoroutineBuildersKt.launch(this.scope, null, 0, new ExpandSheet(this.sheetState, null), 3);
        }
        else if (this.sheetState.getCurrentValue() != BottomSheetValue.Collapsed) {
            CoroutineBuildersKt.launch(this.scope, null, 0, new CollapseSheet(this.sheetState, null), 3);
        }
        return Unit.INSTANCE;
    }
}
