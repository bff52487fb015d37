/*
 * Coroutine body that starts progress loading for a PdfViewerModel unless the observed progress
 * state already reports DONE. It switches the model's state to LOADING while keeping the current
 * progress, then launches ProgressCoroutine in the model's viewModelScope. It never suspends, so a
 * single pass of invokeSuspend completes it.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

public final class StateLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PdfViewerModel viewModel;
    public final State state;

    public StateLoader(PdfViewerModel progressViewModel, State state, Continuation continuation) {
        super(2, continuation);
        this.viewModel = progressViewModel;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateLoader(viewModel, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns Unit rather than invokeSuspend's result. The two match because the body never
        // returns COROUTINE_SUSPENDED.
        StateLoader stateLoader = (StateLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stateLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any work is done.
        ResultKt.throwOnFailure(obj);
        // A DONE status makes the whole body a no-op.
        if (((ProgressState) state.getValue()).status != LoadStatus.DONE) {
            final PdfViewerModel progressViewModel = viewModel;
            MutableStateFlow mutableStateFlow = progressViewModel.state;
            Object value;
            LoadStatus progressStatus;
            int i;
            do {
                value = mutableStateFlow.getValue();
                ProgressState progressState = (ProgressState) value;
                progressStatus = LoadStatus.LOADING;
                // The progress value is carried over, so ProgressState(NONE, 40) becomes
                // ProgressState(LOADING, 40).
                i = progressState.progress;
            } while (!mutableStateFlow.compareAndSet(value, new ProgressState(progressStatus, i)));
            // Launched only after the compare-and-set succeeds, so ProgressCoroutine starts with
            // the status already LOADING.
            BuildersKt.launch(ViewModelKt.getViewModelScope(progressViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressCoroutine(progressViewModel, null));
        }
        return Unit.INSTANCE;
    }
}
