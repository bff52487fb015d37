/*
 * ViewModel that keeps an ordered array of PDF items with a load status in a
 * SavedStateHandle-backed state flow and exposes it as read-only UI state. The file descriptor and
 * renderer open lazily on first use. initState marks loading and launches PagesCollector, moveItem
 * reorders items, and getItem returns a tile model that must already be in tileModels. onCleared
 * launches resource cleanup on a separate IO scope rather than viewModelScope.
 */
package unnamed;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.util.Arrays;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ImageViewModel extends ViewModel {
    public final Uri uri;
    /**
     * Every update is a compare-and-set loop, so a writer that loses a race retries on the newer
     * value instead of overwriting it.
     */
    public final MutableStateFlow<PdfExportUiState> _state;
    /**
     * Seeded from the current _state value, so it holds the same status and items before the
     * mapped flow first emits.
     */
    public final StateFlow<PDFProcessorUIState> uiState;
    public final Lazy<ParcelFileDescriptor> descriptor;
    public final Lazy<PdfRenderer> rendererLazy;
    /**
     * Rendezvous channel: a send suspends until a receiver takes the value.
     */
    public final Channel events;
    /**
     * IO scope with its own parentless Job, so work launched here is not cancelled along with
     * viewModelScope.
     */
    public final CoroutineScope scope;
    /**
     * Tile models by index. getItem fails for an index that has no entry.
     */
    public final LinkedHashMap<Integer, PdfTileViewModel> tileModels;
    public final RenderScope renderScope = new RenderScope();
    public final TileCache tileCache = new TileCache();

    public ImageViewModel(Context context, Uri uri, SavedStateHandle savedStateHandle) {
        PdfExportUiState pdfExportUiState;
        this.uri = uri;
        // The initial value passed is NONE status with an empty item array.
        this._state = SharedUtils2.stateFlowFromHandle(savedStateHandle, ViewModelKt.getViewModelScope(this), new PdfExportUiState(LoadStatus.NONE, new SerializableBase[0]));
        MappedFlow mappedFlow = new MappedFlow(_state, 9);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        SharingStarted sharingPolicy = SharingStarted.Companion.getEagerly();
        pdfExportUiState = (PdfExportUiState) this._state.getValue();
        this.uiState = FlowKt.stateIn(mappedFlow, viewModelScope, sharingPolicy, new PDFProcessorUIState(pdfExportUiState.status, pdfExportUiState.items));
        this.descriptor = LazyKt.lazy(new CapturingLambda(7, context, this));
        this.rendererLazy = LazyKt.lazy(new ReceiverLambda(this, 7));
        this.events = ChannelKt.Channel(Channel.RENDEZVOUS, BufferOverflow.SUSPEND, null);
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job((Job) null)));
        this.tileModels = new LinkedHashMap();
    }

    public final PdfTileViewModel getItem(int i) {
        LoadStatus loadStatus;
        loadStatus = ((PdfExportUiState) _state.getValue()).status;
        LoadStatus loadStatus2 = LoadStatus.NONE;
        Object obj = tileModels.get(Integer.valueOf(i));
        // checkNotNull throws when no model is stored for i, for example getItem(3) before index 3
        // is added.
        Intrinsics.checkNotNull(obj);
        return (PdfTileViewModel) obj;
    }

    public final void moveItem(SerializableBase serializable, SerializableBase serializable2) {
        MutableStateFlow mutableStateFlow;
        Object obj;
        PdfExportUiState pdfExportUiState;
        ArrayList list;
        do {
            mutableStateFlow = _state;
            Object value = mutableStateFlow.getValue();
            PdfExportUiState pdfExportUiState2 = (PdfExportUiState) value;
            // Copies the items into a fresh mutable list on each attempt, so a retry starts from
            // the latest state.
            list = new ArrayList(Arrays.asList(pdfExportUiState2.items));
            // The target index is taken before the removal. With [A,B,C,D], moving A onto C gives
            // index 2 and the list [B,C,D], and inserting A there gives [B,C,A,D]. If either item
            // is absent, indexOf yields -1 and the call throws.
            list.add(list.indexOf(serializable2), list.remove(list.indexOf(serializable)));
            pdfExportUiState = pdfExportUiState2;
            obj = value;
        } while (!mutableStateFlow.compareAndSet(obj, new PdfExportUiState(pdfExportUiState.status, (SerializableBase[]) list.toArray(new SerializableBase[0]))));
    }

    public final void initState() {
        MutableStateFlow mutableStateFlow;
        Object obj;
        PdfExportUiState copy$default;
        do {
            mutableStateFlow = _state;
            obj = mutableStateFlow.getValue();
            // Keeps the items and changes only the status, to LOADING.
            copy$default = new PdfExportUiState(LoadStatus.LOADING, ((PdfExportUiState) obj).items);
        } while (!mutableStateFlow.compareAndSet(obj, copy$default));
        // Launched after the status update, so the state already reads LOADING when PagesCollector
        // starts. It runs in viewModelScope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PagesCollector(this, null));
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        super.onCleared();
        // viewModelScope is already being cancelled when onCleared runs, so cleanup goes to the
        // separate scope.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClosePdfResourcesCoroutine(this, null));
    }
}
