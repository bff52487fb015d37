/*
 * Defines the JekyllTheme composable and the LocalPalette composition local that it fills.
 * JekyllTheme first works out change bits for its two parameters and reads darkTheme from the
 * system setting when the default is asked for. It then creates a palette, registers a side effect
 * with the view and darkTheme outside edit mode, and provides the palette to content. Reading
 * LocalPalette with no provider above reaches the default factory, which throws.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThemeKt {
    /**
     * A static local: providing a new value recomposes everything below it instead of only the
     * readers.
     */
    public static final ProvidableCompositionLocal<JekyllPalette> LocalPalette = CompositionLocalKt.staticCompositionLocalOf(ThemeKt::missingPalette);

    private static JekyllPalette missingPalette() {
        RequestExecutor2.throwUninitialized("JekyllPalette");
        // If throwUninitialized returns, throw null still ends the method with a
        // NullPointerException.
        throw null;
    }

    public static final void JekyllTheme(boolean darkTheme, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        int dirty;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer restartComposer = composer.startRestartGroup(1561881867);
        // Mask 14 covers darkTheme's bits. When the caller supplied none, dirty gets 4 for a
        // changed value and 2 otherwise, and a defaulted darkTheme counts as unchanged.
        if ((changed & 14) == 0) {
            dirty = ((defaults & 1) == 0 && restartComposer.changed(darkTheme) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 112 covers content's bits. A defaulted content gives 48; otherwise the value is 32
        // for a new instance and 16 for the same one.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((112 & changed) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 32 : 16;
        }
        // Mask 91 picks both parameters' bits. Example: 2 | 16 = 18 means neither changed, so the
        // body is skipped if the composer allows it.
        if ((dirty & 91) != 18 || !restartComposer.getSkipping()) {
            restartComposer.startDefaults();
            // On a first call, or when defaults are invalid, a defaulted darkTheme is read from
            // the system. dirty &= -15 clears the mask-14 bits, so its change state is unknown.
            if ((changed & 1) == 0 || restartComposer.getDefaultsInvalid()) {
                if ((defaults & 1) != 0) {
                    darkTheme = DarkThemeKt.isSystemInDarkTheme(restartComposer, 0);
                    dirty &= -15;
                }
            } else {
                // Otherwise the defaults block is skipped and the values from the earlier pass are
                // kept.
                restartComposer.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    dirty &= -15;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1561881867, dirty, -1, "com.example.app.ui.theme.JekyllTheme (Theme.kt:91)");
            }
            JekyllPalette create = PaletteFactory.create();
            View view = restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            restartComposer.startReplaceableGroup(939187658);
            // The side effect is not registered while the view is in edit mode.
            if (!(view.isInEditMode())) {
                EffectsKt.SideEffect(new SideEffectCallback(view, darkTheme), restartComposer, 0);
            }
            restartComposer.endReplaceableGroup();
            // Content runs inside a provider that gives create as LocalPalette, wrapped in a
            // tracked composable lambda under a fixed key.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{LocalPalette.provides(create)}, (Function2) ComposableLambdaKt.composableLambda(restartComposer, 822395339, true, new ThemeContentLambda(create, content, dirty, 1)), restartComposer, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        // When the scope is returned, a restart lambda with the original arguments is registered
        // so this scope can recompose on its own.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ThemeUpdateScope(darkTheme, content, changed, defaults, 1));
        }
    }
}
