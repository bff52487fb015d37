/*
 * Lazy-list item content that hands its work to TracingGuard.emitAndCheckTracing with
 * Modifier.Companion, and skips that work when recomposition allows it.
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

public final class TopUp1ItemContent extends Lambda implements Function3 {
    public static final TopUp1ItemContent instance = new TopUp1ItemContent();

    public TopUp1ItemContent() {
        super(3);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LazyItemScope lazyItemScope = (LazyItemScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();
        // The item scope must be non-null; this check throws before any composition work starts.
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // The body is skipped only when the change flags masked with 81 equal exactly 16 and the
        // composer is skipping. So 16 skips, while 17 or 80 fall through and run the body.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-920760620, intValue, -1, "com.example.app.ui.pages.topup.ComposableSingletons$TopUp1ScreenKt.lambda-9.<anonymous> (TopUp1Screen.kt:490)");
            }
            // The trace end depends on the result of TracingGuard.emitAndCheckTracing, not on isTraceInProgress
            // as the start does.
            if (TracingGuard.emitAndCheckTracing(22, Modifier.Companion, composer, 6)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
