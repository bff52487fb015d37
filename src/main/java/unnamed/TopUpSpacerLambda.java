/*
 * A singleton lazy-list item body that inserts a Spacer whose modifier is given a width of 0,
 * skipping composition when the flags and the composer allow.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopUpSpacerLambda extends Lambda implements Function3 {
    public static final TopUpSpacerLambda INSTANCE = new TopUpSpacerLambda();

    public TopUpSpacerLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LazyItemScope lazyItemScope = (LazyItemScope) p1;
        Composer composer = (Composer) p2;
        int i = ((Number) p3).intValue();
        // A null item scope is rejected before the skip check runs.
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // Skips only when the flags masked with 0x51 equal 16 (bit 4 set, bits 0 and 6 clear) and
        // the composer is skipping. Example: i 16 may skip, while i 17 composes the Spacer.
        if ((i & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are emitted only while a trace is running, and they are paired
            // around the Spacer call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1107950993, i, -1, "com.weltaza.blitz.ui.pages.topup.ComposableSingletons$TopUp2ScreenKt.lambda-5.<anonymous> (TopUp2Screen.kt:313)");
            }
            SpacerKt.Spacer(ComposeInterop.width(Modifier.Companion, 0f), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
