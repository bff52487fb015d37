package unnamed;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

/**
 * Holds gallery picker state that survives process death through SavedStateHandle.
 */
public final class SettingsViewModel extends ViewModel {
    public final Context context;
    public final MutableStateFlow state;
    public JobHandle pendingJob;
    public final ObservableState stateFlow;

    public SettingsViewModel(Context context, SavedStateHandle savedStateHandle) {
        GalleryPickerState galleryPickerState;
        this.context = context;
        this.state = SharedUtils2.stateFlowFromHandle(savedStateHandle, ViewModelKt.getViewModelScope(this), new GalleryPickerState(GalleryStatus.NONE, new GalleryEntry[0]));
        MappedFlow mappedFlow = new MappedFlow(state, 6);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        SharingPolicy sharingPolicy = SharedSingletons.sharingPolicy;
        galleryPickerState = (GalleryPickerState) state.getValue();
        // The initial value comes from the current state so the first read matches restored
        // entries.
        this.stateFlow = DurationFactory.stateIn(mappedFlow, viewModelScope, sharingPolicy, new GalleryUiState(galleryPickerState.status, galleryPickerState.entries));
    }
}
