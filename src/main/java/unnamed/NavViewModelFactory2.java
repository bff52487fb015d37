/*
 * ViewModelProvider.Factory that builds a TopUpCallbacks from the stored Context and the
 * SavedStateHandle of the owning navigation back stack entry. The requested model class is checked
 * for null but is not used to choose what gets built.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.internal.Intrinsics;

public final class NavViewModelFactory2 implements ViewModelProvider.Factory {
    public final Context context;
    public final ViewModelStoreOwner owner;

    public NavViewModelFactory2(Context context, ViewModelStoreOwner viewModelStoreOwner) {
        this.context = context;
        this.owner = viewModelStoreOwner;
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // The owner must really be a NavBackStackEntry, or this cast throws ClassCastException.
        // Each create call fetches the handle from that entry.
        SavedStateHandle savedStateHandle = ((NavBackStackEntry) this.owner).getSavedStateHandle();
        return new TopUpCallbacks(this.context, savedStateHandle);
    }
}
