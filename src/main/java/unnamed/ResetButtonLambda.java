package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Stateless TextButton body with no fields, so the one INSTANCE is shared by every caller.
 */
public final class ResetButtonLambda extends KLambda implements TriFunction {
    public static final ResetButtonLambda INSTANCE = new ResetButtonLambda();

    public ResetButtonLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) receiver;
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        NullChecks.checkNotNullParameter(scope, "$this$TextButton");
        // Skip when nothing changed and the composer allows skipping.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(326029130, i, -1, "com.example.app.ui.pages.processor.ComposableSingletons$ImageToPDFCutScreenKt.lambda-3.<anonymous> (ImageToPDFCutScreen.kt:138)");
            }
            // Same 16 sp size and 23.17 sp line height as the dialog buttons, plus weight W500.
            // The style mask argument differs from theirs, so keep it in step with the fields set.
            TextKt.Text__4IGK_g_2("重置", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.getW500(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, TextUnitKt.getSp(23.17), null, null, null, null, null, null, 16646137, null), composer, 6, 1572864, 65534);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returned on the skip path as well.
        return KUnit.INSTANCE;
    }
}
