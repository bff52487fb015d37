/*
 * Singleton lambda used as the body of a lazy-grid item. Given the item scope, a Composer and
 * change flags, it either skips the group or calls TracingGuard.emitAndCheckTracing with an empty
 * Modifier. It then ends the trace according to what that call returns.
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

/* compiled from: PDFSortScreen.kt */
public final class PdfSortItemLambda extends Lambda implements Function3 {
    public static final PdfSortItemLambda instance = new PdfSortItemLambda();

    public PdfSortItemLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyGridItemScope item = (LazyGridItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // A null item scope throws, naming the receiver.
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // When the flag test passes and the composer is skipping, nothing is emitted and the group
        // end is jumped to.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(628570194, intValue, -1, "com.example.blitz.ui.pages.processor.ComposableSingletons$PDFSortScreenKt.lambda-3.<anonymous> (PDFSortScreen.kt:257)");
            }
            // Ending the trace depends on what emitAndCheckTracing returns. Its start above depends on
            // whether a trace is active.
            if (TracingGuard.emitAndCheckTracing(0, Modifier.Companion, composer, 6)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
