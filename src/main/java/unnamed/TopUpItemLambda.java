/*
 * Provides one shared body for a lazy list item. It casts its three arguments, checks the
 * receiver, and either skips or emits content through TracingGuard with 22 as the first argument.
 * The trace end call runs only when that helper returns true.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopUpItemLambda extends Lambda implements Function3 {
    public static final TopUpItemLambda INSTANCE = new TopUpItemLambda();

    public TopUpItemLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        LazyItemScope scope = (LazyItemScope) receiver;
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        // The receiver must be a LazyItemScope, unlike the grid scope in PdfExportItemLambda, or
        // the cast above fails. A null receiver fails this check instead.
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // Skip when nothing changed and the composer allows skipping.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(35336491, i, -1, "com.example.app.ui.pages.topup.ComposableSingletons$TopUp2ScreenKt.lambda-16.<anonymous> (TopUp2Screen.kt:397)");
            }
            // This call differs from the grid item body only in scope type, trace key and the 22
            // passed here. Start and end traces stay paired only while the helper's result matches
            // whether a trace was started.
            if (TracingGuard.emitAndCheckTracing(22, Modifier.Companion, composer, 6)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
