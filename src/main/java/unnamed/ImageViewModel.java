package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Holds the page list for an image export screen, survives process death through SavedStateHandle
 * and closes page resources when cleared.
 */
public final class ImageViewModel extends ViewModel {
    public final Uri uri;
    public final MutableStateFlow _state;
    public final ObservableState pagesState;
    public final LazyValue viewLazy;
    public final LazyValue contextLazy;
    public final EventChannel events;
    public final ContextScope scope;
    public final LinkedHashMap tileModels;

    public ImageViewModel(Context context, Uri uri, SavedStateHandle savedStateHandle) {
        PdfExportUiState pdfExportUiState;
        this.uri = uri;
        // Restored from the saved state when present, else starts with status NONE and no items.
        this._state = SharedUtils2.stateFlowFromHandle(savedStateHandle, ViewModelKt.getViewModelScope(this), new PdfExportUiState(LoadStatus.NONE, new SerializableBase[0]));
        MappedFlow mappedFlow = new MappedFlow(_state, 9);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        SharingPolicy sharingPolicy = SharedSingletons.sharingPolicy;
        pdfExportUiState = (PdfExportUiState) this._state.getValue();
        // The initial value is taken from the current state so the first read matches the restored
        // items.
        this.pagesState = DurationFactory.stateIn(mappedFlow, viewModelScope, sharingPolicy, new PDFProcessorUIState(pdfExportUiState.status, pdfExportUiState.items));
        this.viewLazy = CoreUtils.lazy(new CapturingLambda(7, context, this));
        this.contextLazy = CoreUtils.lazy(new ReceiverLambda(this, 7));
        this.events = DurationFactory.createChannel();
        // Separate from viewModelScope so that work can still start in onCleared.
        this.scope = CoreUtils.scopeOf(DispatcherProvider.background.plus(Jobs.newJob()));
        this.tileModels = new LinkedHashMap();
    }

    /**
     * Fails with a NullPointerException when no tile model is stored for index i.
     */
    public final PdfPage2 getItem(int i) {
        LoadStatus loadStatus;
        loadStatus = ((PdfExportUiState) _state.getValue()).status;
        LoadStatus loadStatus2 = LoadStatus.NONE;
        Object obj = tileModels.get(Integer.valueOf(i));
        Intrinsics.checkNotNull(obj);
        return (PdfPage2) obj;
    }

    /**
     * Moves the first item next to the second. The target index is looked up after removal, so in
     * [A, B, C] moving A onto C gives [B, A, C]. Either item missing makes an index -1 and throws.
     * The loop retries until the compare-and-set wins.
     */
    public final void moveItem(SerializableBase serializable, SerializableBase serializable2) {
        MutableStateFlow mutableStateFlow;
        Object obj;
        PdfExportUiState pdfExportUiState;
        ArrayList list;
        do {
            mutableStateFlow = _state;
            Object value = mutableStateFlow.getValue();
            PdfExportUiState pdfExportUiState2 = (PdfExportUiState) value;
            list = CollectionsKt2.toMutableList(pdfExportUiState2.items);
            list.add(list.indexOf(serializable2), list.remove(list.indexOf(serializable)));
            pdfExportUiState = pdfExportUiState2;
            obj = value;
        } while (!mutableStateFlow.compareAndSet(obj, PdfExportUiState.copy$default(pdfExportUiState, null, (SerializableBase[]) list.toArray(new SerializableBase[0]), 1)));
    }

    public final void initState() {
        MutableStateFlow mutableStateFlow;
        Object obj;
        PdfExportUiState copy$default;
        do {
            mutableStateFlow = _state;
            obj = mutableStateFlow.getValue();
            // Status is set to LOADING before the collector starts, so observers never see the old
            // status while pages load.
            copy$default = PdfExportUiState.copy$default((PdfExportUiState) obj, LoadStatus.LOADING, null, 2);
        } while (!mutableStateFlow.compareAndSet(obj, copy$default));
        CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(this), null, 0, new PagesCollector(this, null), 3);
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        super.onCleared();
        // viewModelScope is already cancelled when onCleared runs, so cleanup is launched on the
        // own background scope.
        CoroutineLaunchers.launch(this.scope, null, 0, new ClosePdfResourcesCoroutine(this, null), 3);
    }
}
