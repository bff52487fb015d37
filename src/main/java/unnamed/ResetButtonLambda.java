/*
 * Supplies one shared body for the content of a text button. After the receiver check it either
 * skips or shows a fixed label. The label's style is built by ComposeInterop.textStyle from 16,
 * weight W500 and 23.17, and trace calls surround the work while tracing is on.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetButtonLambda extends Lambda implements Function3 {
    public static final ResetButtonLambda INSTANCE = new ResetButtonLambda();

    /**
     * Arity 3 matches the receiver, composer and changed value that invoke unpacks.
     */
    public ResetButtonLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) receiver;
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        // The cast above accepts null, so a null receiver fails here instead, before the composer
        // is touched.
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        // Skip when nothing changed and the composer allows skipping.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(326029130, i, -1, "com.example.app.ui.pages.processor.ComposableSingletons$ImageToPDFCutScreenKt.lambda-3.<anonymous> (ImageToPDFCutScreen.kt:138)");
            }
            // textStyle is called again on every run that is not skipped, and 6 is passed through
            // to ComposeInterop.Text as given.
            ComposeInterop.Text("重置", ComposeInterop.textStyle(16f, FontWeight.Companion.getW500(), 23.17f), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
