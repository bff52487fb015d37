/*
 * A coroutine body that starts loading page-size data unless the page state already reports DONE.
 * It moves the view model's UI state to LOADING, keeping the current page size, then launches
 * PdfPageSizeCoroutine in the view model scope. invoke runs a fresh copy built by create, so each
 * call starts from the captured view model and state.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import com.itextpdf.kernel.geom.PageSize;

public final class StartLoadingPageCoroutine extends SuspendLambdaBase implements BinaryFunction {
    public final PageSizeViewModel $viewModel;
    public final State<PageUiState> $pageState;

    public StartLoadingPageCoroutine(PageSizeViewModel viewModel, State<PageUiState> state, SuspendContinuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$pageState = state;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new StartLoadingPageCoroutine(this.$viewModel, this.$pageState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StartLoadingPageCoroutine coroutine = (StartLoadingPageCoroutine) create((AppCoroutineScope) scope, (SuspendContinuation) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object objResult) {
        CoroutineMarkers suspended = CoroutineMarkers.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(objResult);
        // A DONE state returns at once, so repeated launches do not reload the data.
        if (this.$pageState.getValue().status != LoadStatus.DONE) {
            PageSizeViewModel viewModel = this.$viewModel;
            MutableFlowState stateFlow = viewModel.uiState;
            Object value;
            LoadStatus status;
            PageSize pageSize;
            // Switch the page state to loading, keeping the current page size
            do {
                value = stateFlow.getValue();
                PageUiState pageUiState = (PageUiState) value;
                status = LoadStatus.LOADING;
                pageSize = pageUiState.pageSize;
                Checks.checkNotNullParameter(pageSize, "pageSize");
            } while (!stateFlow.compareAndSet(value, new PageUiState(status, pageSize)));
            // The load is launched only after LOADING has been stored, so that state is in place
            // before the load coroutine starts.
            CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new PdfPageSizeCoroutine(viewModel, null), 3);
        }
        return UnitValue.INSTANCE;
    }
}
