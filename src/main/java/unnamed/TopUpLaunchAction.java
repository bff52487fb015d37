/*
 * No-argument lambda that captures a coroutine scope, a NavController and context, a repository, a
 * user id, a density and several Compose state holders. Each invoke launches CropImageCoroutine
 * with all of them on the main dispatcher. invoke returns Unit at once without waiting for the
 * coroutine.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TopUpLaunchAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Launched work belongs to this scope, so cancelling the scope cancels any running coroutine.
     */
    public final CoroutineScope scope;
    public final MutableState errorState;
    public final NavController navController;
    public final Context context;
    public final ImageItem repository;
    public final State uiState;
    public final MutableState selectedState;
    public final long userId;
    public final MutableState loadingState;
    public final MutableState statusState;
    public final MutableState flagState;
    public final Density density;
    public final MutableState filterState;

    /**
     * Parameter order differs from field order, and the repository parameter is named
     * topUpRepository. Swapping any of the many MutableState arguments would send them to the
     * wrong slots without a compile error.
     */
    public TopUpLaunchAction(long userId, Context context, MutableState errorState, MutableState selectedState, MutableState loadingState, MutableState statusState, MutableState flagState, MutableState filterState, State uiState, Density density, NavController navController, ImageItem topUpRepository, CoroutineScope coroutineScope) {
        super(0);
        this.scope = coroutineScope;
        this.errorState = errorState;
        this.navController = navController;
        this.context = context;
        this.repository = topUpRepository;
        this.uiState = uiState;
        this.selectedState = selectedState;
        this.userId = userId;
        this.loadingState = loadingState;
        this.statusState = statusState;
        this.flagState = flagState;
        this.density = density;
        this.filterState = filterState;
    }

    @Override
    public final Unit invoke() {
        // Launches on the main dispatcher within the caller's scope. All captured state holders are
        // passed on so the coroutine can update the loading, status, error and selection state.
        BuildersKt.launch(this.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> CropImageCoroutineKt.CropImageCoroutine(this.errorState, this.navController, this.context, this.repository, this.uiState, this.selectedState, this.userId, this.loadingState, this.statusState, this.flagState, this.density, this.filterState, c));
        return Unit.INSTANCE;
    }
}
