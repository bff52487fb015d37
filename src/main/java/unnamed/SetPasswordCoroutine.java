/*
 * Coroutine body that finishes a set-password request. It clears the loading flag, then refreshes
 * through the callback when the stored result is a success holding Boolean.TRUE, and shows a
 * failure toast in every other case. It never suspends, so invoke builds a fresh copy with create
 * and runs invokeSuspend once.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

public final class SetPasswordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState loadingState;
    public final Object result;
    public final ConvertCallback onSuccess;
    public final Context context;

    public SetPasswordCoroutine(MutableState mutableState, Object obj, ConvertCallback convertCallback, Context context, Continuation continuation) {
        super(2, continuation);
        this.loadingState = mutableState;
        this.result = obj;
        this.onSuccess = convertCallback;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetPasswordCoroutine(this.loadingState, this.result, this.onSuccess, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The value returned by invokeSuspend is ignored, and invoke always returns Unit.
        SetPasswordCoroutine coroutine = (SetPasswordCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        // Loading is cleared before branching, so the indicator stops on both outcomes.
        this.loadingState.setValue(Boolean.FALSE);
        Object outcome = this.result;
        // A failure result, null, false or any value that is not a Boolean all count as failure.
        // Only a success equal to TRUE reaches refresh.
        if ((outcome instanceof Result.Failure) || !Intrinsics.areEqual(outcome instanceof Result.Failure ? null : outcome, Boolean.TRUE)) {
            // Shows the failure message as a toast with duration 0, the short length.
            Toast.makeText(this.context, "设置密码失败", 0).show();
        } else {
            this.onSuccess.refresh();
        }
        return Unit.INSTANCE;
    }
}
