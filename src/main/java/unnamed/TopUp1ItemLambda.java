/*
 * Singleton composable lambda for a lazy list item, shaped like the grid item lambda: the generic
 * invoke unboxes its arguments and the typed invoke either skips or emits. It emits through
 * TracingGuard with 20 and the empty Modifier unless the change flags masked with 81 equal 16
 * while the composer is skipping.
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

public final class TopUp1ItemLambda extends Lambda implements Function3 {
    public static final TopUp1ItemLambda INSTANCE = new TopUp1ItemLambda();

    public TopUp1ItemLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope item, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Content is emitted when the masked flags differ from 16 or the composer is not skipping;
        // the else branch skips the group.
        if (($changed & 81) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2132810767, $changed, -1, "com.weltaza.blitz.ui.pages.topup.ComposableSingletons$TopUp1ScreenKt.lambda-6.<anonymous> (TopUp1Screen.kt:308)");
            }
            // The end trace event is sent only when emitAndCheckTracing returns true.
            if (TracingGuard.emitAndCheckTracing(20, Modifier.Companion, $composer, 6)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
