/*
 * Bottom sheet toggle that launches a SheetValueTask in the given scope to move the sheet to
 * Peeked or Collapsed. The state checks run when the action is invoked, while the move itself runs
 * later in the launched coroutine.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ExpandSheetAction extends Lambda implements Function0 {
    public final SheetState sheetState;
    public final CoroutineScope scope;

    public ExpandSheetAction(final SheetState sheetState, final CoroutineScope scope) {
        super(0);
        this.sheetState = sheetState;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // Launches a peek only when the sheet is expanded but not fully expandable and is not
        // peeking; otherwise it collapses the sheet unless it is already collapsed.
        if (this.sheetState.getCurrentValue() == BottomSheetValue.Expanded && !this.sheetState.isFullyExpandable() && this.sheetState.getSheetMotion().getValue() != SheetMotion.Peeking) {
            // Example: an Expanded sheet that cannot fully expand and is not already peeking gets
            // a Peeked task.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SheetValueTask(this.sheetState, BottomSheetValue.Peeked));
        }
        else if (this.sheetState.getCurrentValue() != BottomSheetValue.Collapsed) {
            // Example: an Expanded sheet that is fully expandable skips the first branch and is
            // collapsed; an already Collapsed sheet launches nothing, so repeated taps do no work.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SheetValueTask(this.sheetState, BottomSheetValue.Collapsed));
        }
        return Unit.INSTANCE;
    }
}
