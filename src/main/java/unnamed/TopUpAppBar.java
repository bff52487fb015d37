/*
 * Composable row content for an app bar. It renders one text button with square corners, a height
 * of 56 and a transparent colour paired with the theme palette's accent. Clicking runs a
 * TopUpClickAction built from the captured scope, expanded-state holder, SessionModel and
 * NavController. invoke's three arguments are the RowScope receiver, the Composer and the int
 * change flags that Compose passes to every composable.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;
import androidx.navigation.NavController;

import com.weltaza.blitz.ui.providers.SessionModel;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class TopUpAppBar extends Lambda implements Function3 {
    public final MutableState $expanded$delegate;
    public final NavController $navController;
    public final CoroutineScope $scope;
    public final SessionModel $sessionModel;

    /**
     * The four captured values are passed unchanged to each TopUpClickAction built during
     * composition.
     */
    public TopUpAppBar(CoroutineScope coroutineScope, MutableState mutableState, SessionModel sessionModel, NavController navController) {
        super(3);
        this.$scope = coroutineScope;
        this.$expanded$delegate = mutableState;
        this.$sessionModel = sessionModel;
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope AppBar = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(AppBar, "$this$AppBar");
        // When (intValue & 81) equals 16 and the composer reports it is skipping, the group is
        // skipped and nothing below runs.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events only run while a composition trace is active, and each traceEventStart
            // has a matching traceEventEnd.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1732002571, intValue, -1, "com.example.blitz.ui.pages.topup.TopUp1Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TopUp1Screen.kt:559)");
            }
            // A new click action is built on every pass through this branch, with 0 passed as its
            // last argument.
            TopUpClickAction clickAction = new TopUpClickAction(this.$scope, this.$expanded$delegate, this.$sessionModel, this.$navController, 0);
            // The height comes from ComposeInterop.height applied to an empty Modifier, and
            // RoundedCornerShape(0) makes the corners square.
            Modifier height = ComposeInterop.height(Modifier.Companion, 56);
            RoundedCornerShape RoundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape(0);
            ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
            // Color(0) has zero alpha, so this colour is fully transparent. It is passed first to
            // ComposeInterop.textButtonColors, with the accent second.
            long transparent = ColorKt.Color(0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-573742362, 6, -1, "com.example.blitz.ui.theme.JekyllPalette.Companion.<get-current> (Theme.kt:45)");
            }
            // The palette is read from the LocalPalette composition local, so the accent follows
            // whatever palette an enclosing provider supplies.
            JekyllPalette palette = (JekyllPalette) composer.consume(ThemeKt.LocalPalette);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long j = palette.getAccent();
            int i = ButtonDefaults.$stable << 9;
            // The content comes from ComposableSingletons.lambda17 and the padding from
            // ComposeInterop.paddingValues(8). The two trailing integers go to TextButton
            // unchanged.
            ButtonKt.TextButton(clickAction, height, false, null, null, RoundedCornerShape, null, ComposeInterop.textButtonColors(transparent, j, composer, 0), ComposeInterop.paddingValues(8), ComposableSingletons.lambda17, composer, 905969712, 92);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
