/*
 * A singleton content lambda for a RowScope receiver that draws one fixed text label, styled from
 * size 14, weight W500 and 20.27.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileRecommendLabel extends Lambda implements Function3 {
    public static final ProfileRecommendLabel INSTANCE = new ProfileRecommendLabel();

    public ProfileRecommendLabel() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int i = ((Number) obj3).intValue();
        // A null row scope is rejected before the skip check runs.
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // Skips only when the flags masked with 0x51 equal 16 (bit 4 set, bits 0 and 6 clear) and
        // the composer is skipping. Example: i 16 may skip, while i 80 gives 80 and draws the
        // label.
        if ((i & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1961203764, i, -1, "com.weltaza.blitz.ui.pages.profile.ComposableSingletons$ProfileScreenKt.lambda-2.<anonymous> (ProfileScreen.kt:310)");
            }
            // The label text and the style values are constants, so every recomposition draws the
            // same label.
            ComposeInterop.Text("推荐", ComposeInterop.textStyle(14f, FontWeight.Companion.getW500(), 20.27f), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
