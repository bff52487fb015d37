/*
 * A singleton lazy-list item body that places one Spacer padded by the navigation bar insets. It
 * skips the work when the change flags and the composer allow.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PdfPreviewBottomSpacer extends Lambda implements Function3 {
    public static final PdfPreviewBottomSpacer INSTANCE = new PdfPreviewBottomSpacer();

    public PdfPreviewBottomSpacer() {
        super(3);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LazyItemScope lazyItemScope = (LazyItemScope) p1;
        Composer composer = (Composer) p2;
        int $changed = ((Number) p3).intValue();
        // A null item scope is rejected before anything is composed.
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // Skips only when the flags masked with 0x51 equal 16 (bit 4 set, bits 0 and 6 clear) and
        // the composer is skipping. Example: $changed 16 gives 16 and may skip, while $changed 17
        // gives 17 and composes the Spacer.
        if (($changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events are emitted only while a trace is running, and the start and end calls
            // are paired around the Spacer.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1228139859, $changed, -1, "com.weltaza.blitz.ui.pages.processor.ComposableSingletons$PDFPreviewScreenKt.lambda-2.<anonymous> (PDFPreviewScreen.kt:178)");
            }
            // Spacer as tall as the bottom navigation bar inset
            SpacerKt.Spacer(WindowInsetsPadding_androidKt.navigationBarsPadding(Modifier.Companion), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
