/*
 * A stateless singleton content lambda for a lazy-list item. It either skips composition or emits
 * its content through TracingGuard, wrapped in Compose trace events when tracing is active.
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

public final class TopUpItemContent extends Lambda implements Function3 {
    public static final TopUpItemContent INSTANCE = new TopUpItemContent();

    public TopUpItemContent() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope item = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int i = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // When the changed bits allow it and the composer reports skipping, the group is skipped
        // and nothing is emitted.
        if ((i & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(199157935, i, -1, "com.example.shop.ui.pages.topup.ComposableSingletons$TopUp2ScreenKt.lambda-13.<anonymous> (TopUp2Screen.kt:368)");
            }
            // This call emits the content with Modifier.Companion, and its boolean result alone
            // decides whether the trace section is closed.
            if (TracingGuard.emitAndCheckTracing(10, Modifier.Companion, composer, 6)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
