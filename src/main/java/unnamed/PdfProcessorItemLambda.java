/*
 * Singleton composable lambda used as a lazy grid item: the generic invoke unboxes scope, composer
 * and change flags, and the typed invoke either skips or emits content. When the change flags
 * masked with 81 equal 16 and the composer is skipping, the group is skipped; otherwise it emits
 * through TracingGuard with 0 and the empty Modifier, wrapped in trace events while tracing is
 * active.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PdfProcessorItemLambda extends Lambda implements Function3 {
    public static final PdfProcessorItemLambda INSTANCE = new PdfProcessorItemLambda();

    public PdfProcessorItemLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((LazyGridItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyGridItemScope item, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-848032303, $changed, -1, "com.weltaza.blitz.ui.pages.processor.ComposableSingletons$PDFProcessorScreenKt.lambda-5.<anonymous> (PDFProcessorScreen.kt:308)");
            }
            // The end trace event is issued only when emitAndCheckTracing returns true.
            if (TracingGuard.emitAndCheckTracing(0, Modifier.Companion, $composer, 6)) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
