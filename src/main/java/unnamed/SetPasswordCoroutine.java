package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

/**
 * Coroutine step that clears the loading flag and then reports the password result.
 */
public final class SetPasswordCoroutine extends SuspendBlock implements BinaryFunction {
    public final MutableState loadingState;
    public final Object result;
    public final ConvertCallback onSuccess;
    public final Context context;

    public SetPasswordCoroutine(MutableState mutableState, Object obj, ConvertCallback convertCallback, Context context, ContinuationRef continuation) {
        super(2, continuation);
        this.loadingState = mutableState;
        this.result = obj;
        this.onSuccess = convertCallback;
        this.context = context;
    }

    @Override
    public final ContinuationRef create(Object obj, ContinuationRef continuation) {
        return new SetPasswordCoroutine(this.loadingState, this.result, this.onSuccess, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call creates a fresh instance bound to the given continuation and runs it at once.
        SetPasswordCoroutine coroutine = (SetPasswordCoroutine) create((CoroutineHost) scope, (ContinuationRef) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown here.
        ResultUtils.throwOnFailure(obj);
        // Cleared before branching, so loading ends on both success and failure.
        this.loadingState.setValue(Boolean.FALSE);
        Object outcome = this.result;
        // Success needs a non-failure result equal to Boolean.TRUE; null, false, any other value
        // or a FailureBox shows the short failure toast.
        if ((outcome instanceof FailureBox) || !KtChecks.areEqual(outcome instanceof FailureBox ? null : outcome, Boolean.TRUE)) {
            Toast.makeText(this.context, "设置密码失败", 0).show();
        } else {
            this.onSuccess.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
