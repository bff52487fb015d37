/*
 * Coroutine body that reports how a file deletion ended. It holds a shared flag, the deletion
 * outcome, a refresh callback and a Context; each invoke makes a fresh copy through create and
 * runs invokeSuspend once, which clears the flag and then either refreshes or shows an error
 * toast.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

public final class DeleteFileEffect extends LambdaImpl implements Function2 {

	public final MutableState state;
	/**
	 * Read as a Kotlin Result value: either a Result.Failure or the success value itself.
	 */
	public final Object value;
	public final ConvertCallback callback;
	public final Context context;

	public DeleteFileEffect(MutableState state, Object obj, ConvertCallback callback, Context context, Continuation continuation) {
		super(2, continuation);
		this.state = state;
		this.value = obj;
		this.callback = callback;
		this.context = context;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new DeleteFileEffect(state, value, callback, context, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((DeleteFileEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		state.setValue(Boolean.FALSE);
		Object result = value;
		// Only a success whose value equals Boolean.TRUE triggers the refresh; a failure, FALSE,
		// null or any other value falls through to the toast.
		if (!(result instanceof Result.Failure) && Intrinsics.areEqual(result instanceof Result.Failure ? null : result, Boolean.TRUE)) {
			callback.refresh();
		} else {
			// Duration 0 is Toast.LENGTH_SHORT.
			Toast.makeText(context, "删除文件失败", 0).show();
		}
		return Unit.INSTANCE;
	}
}
