/*
 * Singleton two-argument lambda that takes a Composer and change flags and emits a Scaffold from
 * ScaffoldComposables. It skips the work when Compose allows and brackets it with trace events
 * while tracing is on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

/* compiled from: GalleryPickerScreen.kt */
public final class GalleryPickerLambda extends KLambda implements Function2 {
    public static final GalleryPickerLambda instance = new GalleryPickerLambda();

    public GalleryPickerLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When the flag test passes and the composer is skipping, the whole body is skipped and
        // the group end is jumped to.
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1710932648, intValue, -1, "com.example.blitz.ui.pages.picker.ComposableSingletons$GalleryPickerScreenKt.lambda-2.<anonymous> (GalleryPickerScreen.kt:119)");
            }
            // Passes ScaffoldColors.instance, a transparent color and a zero Dp among its
            // arguments.
            ScaffoldComposables.Scaffold(ScaffoldColors.instance, null, null, null, false, null, false, Color.Companion.getTransparent_0d7_KjU(), 0L, Dp.constructor_impl(0), null, composer, 817889286, 0, 1406);
            // Ended under the same check that started it, so start and end events stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
