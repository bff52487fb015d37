package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Dp;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class GalleryPickerScreenContent extends Lambda implements Function2 {
    public final SnapshotStateList items;
    public final boolean enabled;
    public final NavController navController;

    public GalleryPickerScreenContent(SnapshotStateList snapshotStateList, boolean enabled, NavController navController) {
        super(2);
        this.items = snapshotStateList;
        this.enabled = enabled;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // The body runs unless the changed bits report no change and the composer allows skipping.
        // In that case it skips straight to the group end.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // Trace start and end are guarded by the same check, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1965322055, changed, -1, "com.example.app.ui.pages.picker.GalleryPickerScreen.<anonymous>.<anonymous> (GalleryPickerScreen.kt:128)");
            }
            // This group must be closed by the matching end call before BottomAppBar.
            composer.startReplaceableGroup(1122631212);
            PaddingValues navBarPadding = WindowInsetsKt.asPaddingValues(WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 8), composer, 0);
            // Each side gets the navigation bar inset plus 15 dp, resolved by layout direction.
            // For example, a 0 dp inset gives 15 dp.
            float calculateStartPadding = PaddingKt.calculateStartPadding(navBarPadding, composer.consume(CompositionLocalsKt.getLocalLayoutDirection()));
            float padding = 15;
            float dp = calculateStartPadding + padding;
            float calculateEndPadding = PaddingKt.calculateEndPadding(navBarPadding, composer.consume(CompositionLocalsKt.getLocalLayoutDirection()));
            PaddingValues paddingValues = ComposeInterop.withHorizontal(navBarPadding, dp, calculateEndPadding + padding);
            composer.endReplaceableGroup();
            ComposeInterop.BottomAppBar(null, 0L, 0L, null, 0.0F, paddingValues, (Function3) ComposableLambdaKt.composableLambda(composer, -200249265, true, new GalleryPickerButton(this.items, this.enabled, this.navController)), composer, 1572864, 31);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
