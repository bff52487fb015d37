/*
 * Coroutine body that clears a shared Compose state once a sheet is hidden. Each invoke builds a
 * fresh instance bound to the same sheet and state through create, then runs invokeSuspend, which
 * finishes in one pass without suspending.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearStateEffect extends LambdaImpl implements Function2 {

	public final SheetState scope;
	public final MutableState state;

	public ClearStateEffect(SheetState scope, MutableState mutableState, Continuation continuation) {
		super(2, continuation);
		this.scope = scope;
		this.state = mutableState;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new ClearStateEffect(scope, state, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((ClearStateEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		// Only a hidden sheet resets the state to null; while the sheet is visible the held value
		// is kept.
		if (!scope.isVisible()) {
			state.setValue(null);
		}
		return Unit.INSTANCE;
	}
}
