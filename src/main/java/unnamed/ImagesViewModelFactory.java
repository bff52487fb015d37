/*
 * Builds an ImagesViewModel from the selected image files and the page layout captured at
 * construction, whatever view model class is requested.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class ImagesViewModelFactory implements ViewModelProvider.Factory {
    public final /* synthetic */ ViewModelStoreOwner $owner;
    public final /* synthetic */ File[] $selectedImages;
    public final /* synthetic */ PageLayout $settingState$delegate;

    public ImagesViewModelFactory(Context context, ViewModelStoreOwner viewModelStoreOwner, File[] fileArr, PageLayout pageLayout) {
        this.$owner = viewModelStoreOwner;
        this.$selectedImages = fileArr;
        this.$settingState$delegate = pageLayout;
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras){
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        Intrinsics.checkNotNullParameter(creationExtras, "extras");
        // The owner must be a NavBackStackEntry, otherwise this cast throws ClassCastException
        // before any model is built.
        NavBackStackEntry backStackEntry = (NavBackStackEntry) this.$owner;
        // modelClass is only null-checked, so a request for any other class still yields an
        // ImagesViewModel.
        return new ImagesViewModel(this.$selectedImages, this.$settingState$delegate);
    }
}
