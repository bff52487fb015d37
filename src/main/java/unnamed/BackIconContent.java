/*
 * Composable content for a text button that draws the default-theme ArrowBackIos icon, skips the
 * work when recomposition allows it, and emits trace events only while tracing is running.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackIosKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackIconContent extends Lambda implements Function3 {
    /**
     * One shared instance is enough because the lambda holds no state.
     */
    public static final BackIconContent instance = new BackIconContent();

    public BackIconContent() {
        super(3);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        RowScope rowScope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // Mask 81 keeps bits 0, 4 and 6 of the change flags, and the body is skipped only when the
        // result is exactly 16 and the composer is skipping. For example, 16 and 18 skip (18 & 81
        // = 16), but 17 gives 17 and the icon is drawn.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1018329413, intValue, -1, "com.example.app.ui.pages.web.ComposableSingletons$WebScreenKt.lambda-1.<anonymous> (WebScreen.kt:125)");
            }
            ComposeInterop.Icon(ArrowBackIosKt.getArrowBackIos(Icons.INSTANCE.getDefault()), null, composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
