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

public final class TopUpAppBar extends v71 implements mk0 {
    public final MutableState $expanded$delegate;
    public final NavController $navController;
    public final n00 $scope;
    public final SessionModel $sessionModel;

    public TopUpAppBar(n00 coroutineScope, MutableState mutableState, SessionModel sessionModel, NavController navController) {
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
        qq2.q(AppBar, "$this$AppBar");
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1732002571, intValue, -1, "com.example.blitz.ui.pages.topup.TopUp1Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TopUp1Screen.kt:559)");
            }
            TopUpClickAction clickAction = new TopUpClickAction(this.$scope, this.$expanded$delegate, this.$sessionModel, this.$navController, 0);
            Modifier height = SizeKt.height_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(56));
            RoundedCornerShape RoundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(0));
            ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
            long transparent = Color.Companion.getTransparent_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-573742362, 6, -1, "com.example.blitz.ui.theme.JekyllPalette.Companion.<get-current> (Theme.kt:45)");
            }
            JekyllPalette palette = (JekyllPalette) composer.consume(ThemeKt.LocalPalette);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long j = palette.accent;
            int i = ButtonDefaults.$stable << 9;
            ButtonKt.TextButton(clickAction, height, false, null, null, RoundedCornerShape, null, buttonDefaults.textButtonColors_RGew2ao(transparent, j, 0L, composer, i | 6, 4), PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(8)), ComposableSingletons.lambda17, composer, 905969712, 92);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return th2.a;
    }
}
