package unnamed;

import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

public final class StateLoader extends LambdaImpl implements Function2 {
    public final ProgressViewModel viewModel;
    public final State state;

    /**
     * Coroutine body that starts progress work once, unless it has already finished.
     */
    public StateLoader(ProgressViewModel progressViewModel, State state, Continuation continuation) {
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
        // Runs the body directly; it never suspends, so it returns Unit.
        StateLoader stateLoader = (StateLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stateLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        // Skipped when already DONE, so finished work is not started again.
        if (((ProgressUiState) state.getValue()).status != ProgressStatus.DONE) {
            final ProgressViewModel progressViewModel = viewModel;
            MutableStateFlow mutableStateFlow = progressViewModel.state;
            Object value;
            ProgressStatus progressStatus;
            int i;
            do {
                value = mutableStateFlow.getValue();
                ProgressState progressState = (ProgressState) value;
                progressStatus = ProgressStatus.LOADING;
                i = progressState.progress;
            } while (!mutableStateFlow.compareAndSet(value, new ProgressState(progressStatus, i)));
            CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(progressViewModel), null, 0, new ProgressCoroutine(progressViewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
