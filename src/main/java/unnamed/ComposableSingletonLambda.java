/*
 * Packs ten small Compose bodies into one three-argument function class. Each static instance
 * carries a fixed id, and the generic invoke casts its arguments and forwards them to a typed
 * overload. Ids 6 and 7 take a Bitmap and draw it inside a blurred container. The other eight take
 * a RowScope and emit either nothing or one text label for a button. Each body null-checks its
 * receiver, wraps its work in trace start and end calls while tracing is on, and returns the
 * shared unit value.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

/*
 * Composable lambda bodies from several screens; classId selects the body that runs.
 */
public final class ComposableSingletonLambda extends KLambda implements TriFunction {
    /**
     * The number in each name is classId plus one, so INSTANCE7 and INSTANCE8 are the Bitmap
     * bodies and the rest take a RowScope.
     */
    public static final ComposableSingletonLambda INSTANCE = new ComposableSingletonLambda(0);
    public static final ComposableSingletonLambda INSTANCE2 = new ComposableSingletonLambda(1);
    public static final ComposableSingletonLambda INSTANCE3 = new ComposableSingletonLambda(2);
    public static final ComposableSingletonLambda INSTANCE4 = new ComposableSingletonLambda(3);
    public static final ComposableSingletonLambda INSTANCE5 = new ComposableSingletonLambda(4);
    public static final ComposableSingletonLambda INSTANCE6 = new ComposableSingletonLambda(5);
    public static final ComposableSingletonLambda INSTANCE7 = new ComposableSingletonLambda(6);
    public static final ComposableSingletonLambda INSTANCE8 = new ComposableSingletonLambda(7);
    public static final ComposableSingletonLambda INSTANCE9 = new ComposableSingletonLambda(8);
    public static final ComposableSingletonLambda INSTANCE10 = new ComposableSingletonLambda(9);
    /**
     * Fixed in the constructor. Both invoke and the typed overloads switch on it, so they must
     * agree on which ids take which receiver type.
     */
    public final int classId;

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        KUnit unit = KUnit.INSTANCE;
        // Only cases 6 and 7 cast to Bitmap. An id outside 0 to 9 falls to the default and behaves
        // like id 9.
        switch (this.classId) {
            case 0:
                invoke((RowScope) receiver, (Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
            case 1:
                invoke((RowScope) receiver, (Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
            case 2:
                invoke((RowScope) receiver, (Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
            case 3:
                invoke((RowScope) receiver, (Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
            case 4:
                invoke((RowScope) receiver, (Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
            case 5:
                invoke((RowScope) receiver, (Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
            case 6:
                invoke((Bitmap) receiver, (Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
            case 7:
                invoke((Bitmap) receiver, (Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
            case 8:
                invoke((RowScope) receiver, (Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
            default:
                invoke((RowScope) receiver, (Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
        }
    }

    /**
     * Through invoke, only ids 6 and 7 reach this overload. Id 6 takes the first branch, and every
     * other id, 7 included, takes the default. Neither branch has a skip check, so the blurred
     * content is emitted on every call.
     */
    public final void invoke(Bitmap bitmap, Composer composer, int i) {
        switch (this.classId) {
            case 6:
                NullChecks.checkNotNullParameter(bitmap, "bitmap");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1831439491, i, -1, "com.example.app.ui.pages.picker.ComposableSingletons$CameraPickerScreenKt.lambda-1.<anonymous> (CameraPickerScreen.kt:176)");
                }
                // Wraps the bitmap in a composable lambda tagged 0 and passes it as the content of
                // BlurredContent, with 20 as the second argument.
                BlurUtilsKt.BlurredContent(null, 20, null, null, null, null, ComposableLambdaKt.composableLambda(composer, -1888042287, true, new BitmapContentLambda(bitmap, 0)), composer, 1572912, 61);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return;
            default:
                NullChecks.checkNotNullParameter(bitmap, "bitmap");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1488555682, i, -1, "com.example.app.ui.pages.picker.ComposableSingletons$CameraPickerScreenKt.lambda-2.<anonymous> (CameraPickerScreen.kt:184)");
                }
                // This is the same call as id 6, except for its own composable key, trace key and
                // tag 1. A change to the layout must be made in both branches.
                BlurUtilsKt.BlurredContent(null, 20, null, null, null, null, ComposableLambdaKt.composableLambda(composer, 2064041200, true, new BitmapContentLambda(bitmap, 1)), composer, 1572912, 61);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return;
        }
    }

    /**
     * Ids 0 to 5, 8 and the default share one shape: check the receiver, skip or run, and trace
     * around the run. Id 0 emits nothing between trace start and end, so its row body is empty.
     */
    public final void invoke(RowScope scope, Composer composer, int i) {
        // Each body skips when nothing changed and the composer allows skipping.
        switch (this.classId) {
            case 0:
                NullChecks.checkNotNullParameter(scope, "$this$null");
                // With i = 16, i & 81 is 16, so the body is skipped if the composer is skipping.
                // With i = 17, i & 81 is 17, so the body runs even when skipping is allowed.
                if ((i & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1054949410, i, -1, "com.example.app.components.ComposableSingletons$AppBarKt.lambda-1.<anonymous> (AppBar.kt:115)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
            case 1:
                NullChecks.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((i & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2002533302, i, -1, "com.example.app.ui.components.ComposableSingletons$DeleteDialogKt.lambda-1.<anonymous> (DeleteDialog.kt:95)");
                    }
                    // The label's TextStyle sets only font size 16 sp and line height 23.17 sp,
                    // and leaves the other arguments zero or null.
                    TextKt.Text__4IGK_g_2("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(0L, TextUnitKt.getSp(16), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, TextUnitKt.getSp(23.17), null, null, null, null, null, null, 16646141, null), composer, 6, 1572864, 65534);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
            case 2:
                // Follows the same pattern as case 1, but with 14 sp text, a 24 sp line height and
                // a different label.
                NullChecks.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((i & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-929292237, i, -1, "com.example.app.ui.components.ComposableSingletons$PermissionDialogKt.lambda-1.<anonymous> (PermissionDialog.kt:90)");
                    }
                    TextKt.Text__4IGK_g_2("暂不开启", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(0L, TextUnitKt.getSp(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, TextUnitKt.getSp(24), null, null, null, null, null, null, 16646141, null), composer, 6, 1572864, 65534);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
            case 3:
                // Cases 3, 4 and 5 repeat case 1's label and style exactly, and differ only in
                // trace key and source tag. A style change must therefore be made in all four.
                NullChecks.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((i & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-166040073, i, -1, "com.example.app.ui.components.ComposableSingletons$RemovePasswordDialogKt.lambda-2.<anonymous> (RemovePasswordDialog.kt:136)");
                    }
                    TextKt.Text__4IGK_g_2("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(0L, TextUnitKt.getSp(16), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, TextUnitKt.getSp(23.17), null, null, null, null, null, null, 16646141, null), composer, 6, 1572864, 65534);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
            case 4:
                NullChecks.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((i & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1799640733, i, -1, "com.example.app.ui.components.ComposableSingletons$RenameDialogKt.lambda-2.<anonymous> (RenameDialog.kt:138)");
                    }
                    TextKt.Text__4IGK_g_2("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(0L, TextUnitKt.getSp(16), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, TextUnitKt.getSp(23.17), null, null, null, null, null, null, 16646141, null), composer, 6, 1572864, 65534);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
            case 5:
                NullChecks.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((i & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1790011006, i, -1, "com.example.app.ui.components.ComposableSingletons$SetPasswordDialogKt.lambda-2.<anonymous> (SetPasswordDialog.kt:144)");
                    }
                    TextKt.Text__4IGK_g_2("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(0L, TextUnitKt.getSp(16), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, TextUnitKt.getSp(23.17), null, null, null, null, null, null, 16646141, null), composer, 6, 1572864, 65534);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
            case 8:
                NullChecks.checkNotNullParameter(scope, "$this$TextButton");
                if ((i & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(282230024, i, -1, "com.example.app.ui.pages.topup.ComposableSingletons$TopUp1ScreenKt.lambda-14.<anonymous> (TopUp1Screen.kt:583)");
                    }
                    // Passes a null style, so no size or line height is set here. The default case
                    // repeats this body under another trace key.
                    TextKt.Text__4IGK_g_2("点击刷新", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
            default:
                // Reached by id 9 and by any unknown id, since invoke's default also casts to
                // RowScope.
                NullChecks.checkNotNullParameter(scope, "$this$TextButton");
                if ((i & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-869804760, i, -1, "com.example.app.ui.pages.topup.ComposableSingletons$TopUp2ScreenKt.lambda-20.<anonymous> (TopUp2Screen.kt:485)");
                    }
                    TextKt.Text__4IGK_g_2("点击刷新", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
        }
    }

    /**
     * Passes arity 3 to the base class to match the three-argument invoke.
     */
    public ComposableSingletonLambda(int classId) {
        super(3);
        this.classId = classId;
    }

}
