/*
 * Singleton content lambda for a TextButton row. It shows one fixed Chinese label in a style from
 * ComposeInterop.textStyle with font weight W700. It skips recomposition when allowed and wraps
 * the work in trace events while tracing is on.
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

/* compiled from: TopUp2Screen.kt */
public final class TopUpButtonLambda extends Lambda implements Function3 {
    public static final TopUpButtonLambda instance = new TopUpButtonLambda();

    public TopUpButtonLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope TextButton = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // A null RowScope receiver throws, naming $this$TextButton.
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // The body is skipped only when the flag test passes and the composer reports that it can
        // skip.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1943016609, intValue, -1, "com.example.blitz.ui.pages.topup.ComposableSingletons$TopUp2ScreenKt.lambda-1.<anonymous> (TopUp2Screen.kt:199)");
            }
            ComposeInterop.Text("立即开通", ComposeInterop.textStyle(20f, FontWeight.Companion.getW700(), 28.96f), composer, 6);
            // Ended under the same check that started it, keeping events paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
