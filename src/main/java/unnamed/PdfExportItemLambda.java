/*
 * Provides one shared, stateless body for a lazy grid item. The three-argument invoke casts its
 * arguments, checks the receiver, and then either skips or emits content through TracingGuard. The
 * trace end call depends on the boolean that emitAndCheckTracing returns, not on a second
 * isTraceInProgress check.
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

public final class PdfExportItemLambda extends Lambda implements Function3 {
    public static final PdfExportItemLambda INSTANCE = new PdfExportItemLambda();

    public PdfExportItemLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        LazyGridItemScope scope = (LazyGridItemScope) receiver;
        Composer composer = (Composer) composerArg;
        // The changed value is narrowed with intValue, so a Long argument keeps only its low 32
        // bits.
        int i = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // Skip when nothing changed and the composer allows skipping.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1812339174, i, -1, "com.example.app.ui.pages.processor.ComposableSingletons$PDFExportScreenKt.lambda-4.<anonymous> (PDFExportScreen.kt:243)");
            }
            // The start trace depends on isTraceInProgress, but the end trace depends on this
            // return value. Start and end stay paired only if the helper returns true exactly when
            // a trace was started.
            if (TracingGuard.emitAndCheckTracing(0, Modifier.Companion, composer, 6)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
