/*
 * Two-argument suspend lambda. Invoking it with a LaunchScope and a continuation makes a fresh
 * copy bound to that scope. The copy launches a ProcessPdfAction carrying the sheet state, target
 * value, animation spec and animateTo flag, then returns what launch returns without suspending.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;

public final class PickedPdfLauncher extends LambdaImpl implements BinaryFunction {
    /**
     * Assigned only by create on a new copy. An instance built directly by the constructor leaves
     * it null.
     */
    public Object scope;
    public final boolean animateTo;
    public final SheetStateHolder sheetState;
    public final SheetTargetValue targetValue;
    public final AnimationSpec<Float> animationSpec;

    public PickedPdfLauncher(boolean animateTo, SheetStateHolder sheetState, SheetTargetValue targetValue, AnimationSpec<Float> animationSpec, ContinuationHandle continuation) {
        super(2, continuation);
        this.animateTo = animateTo;
        this.sheetState = sheetState;
        this.targetValue = targetValue;
        this.animationSpec = animationSpec;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        // Each invocation gets its own instance, so the scope assigned here never touches the
        // receiver.
        PickedPdfLauncher pickedPdfLauncher = new PickedPdfLauncher(this.animateTo, this.sheetState, this.targetValue, this.animationSpec, continuation);
        pickedPdfLauncher.scope = value;
        return pickedPdfLauncher;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A first argument that is not a LaunchScope throws ClassCastException.
        return ((PickedPdfLauncher) create((LaunchScope) scope, (ContinuationHandle) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // A failed result is rethrown before anything is launched.
        ResultChecks.throwOnFailure(result);
        // This body has no suspension point, so launch's return value goes straight back to the
        // caller.
        return CoroutineBuilders.launch((LaunchScope) this.scope, null, 0, new ProcessPdfAction(this.animateTo, this.sheetState, this.targetValue, this.animationSpec, null), 3);
    }
}
