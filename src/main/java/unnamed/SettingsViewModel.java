/*
 * ViewModel that holds gallery picker state in a SavedStateHandle-backed state flow and maps it
 * into a read-only GalleryUiState flow. Sharing starts eagerly in viewModelScope, so the mapping
 * runs from construction until the ViewModel is cleared.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class SettingsViewModel extends ViewModel {
    public final Context context;
    public final MutableStateFlow state;
    /**
     * Not assigned here, so it starts as null.
     */
    public Job pendingJob;
    public final StateFlow<GalleryUiState> stateFlow;

    public SettingsViewModel(Context context, SavedStateHandle savedStateHandle) {
        GalleryPickerState galleryPickerState;
        this.context = context;
        // The initial value passed is NONE status with an empty album media array.
        this.state = SharedUtils2.stateFlowFromHandle(savedStateHandle, ViewModelKt.getViewModelScope(this), new GalleryPickerState(PickerStatus.NONE, new AlbumMedia[0]));
        MappedFlow mappedFlow = new MappedFlow(state, 6);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        SharingStarted sharingPolicy = SharingStarted.Companion.getEagerly();
        galleryPickerState = (GalleryPickerState) state.getValue();
        // The initial value copies status and album media from the current state, so stateFlow is
        // populated before the mapped flow first emits.
        this.stateFlow = FlowKt.stateIn((Flow) mappedFlow, viewModelScope, sharingPolicy, new GalleryUiState(galleryPickerState.getStatus(), galleryPickerState.getAlbumMedias()));
    }
}
