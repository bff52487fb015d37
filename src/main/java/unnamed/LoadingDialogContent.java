/*
 * A Compose content lambda that lays out a padded column centred horizontally. The column holds a
 * circular progress indicator in the palette's primary colour and, when the message is non-empty,
 * a spacer and the message text. It opens the column's groups and node by hand, reads the palette
 * from LocalPalette, then emits the children in order.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingDialogContent extends Lambda implements Function2 {
    public final String message;
    public final int changedFlags;

    public LoadingDialogContent(String message, int changedFlags) {
        super(2);
        this.message = message;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer currentComposer = (Composer) composer;
        int intValue2 = ((Number) intValue).intValue();
        // Mask 11 selects the change bits. When they equal 2, nothing has changed, and if the
        // composer allows skipping, the previous output is kept as it is.
        if ((intValue2 & 11) == 2 && currentComposer.getSkipping()) {
            currentComposer.skipToGroupEnd();
        } else {
            // Trace events are recorded only while a trace is running, and are closed again at the
            // end of the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(146937383, intValue2, -1,
                        "com.example.app.ui.components.LoadingDialog.<anonymous>.<anonymous> (LoadingDialog.kt:45)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Modifier with padding values 20 and 40, applied to the column node.
            Modifier paddedModifier = ComposeInterop.padding(companion, 20, 40);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            String str = this.message;
            // Group keys and their order must stay fixed, because the composer matches groups by
            // key and position between recompositions.
            currentComposer.startReplaceableGroup(-483455358);
            // Children are stacked from the top and centred horizontally. 48 is the change-flag
            // value passed for these arguments.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, currentComposer, 48);
            currentComposer.startReplaceableGroup(-1323940314);
            int current = ComposablesKt.getCurrentCompositeKeyHash(currentComposer, 0);
            CompositionLocalMap currentCompositionLocalMap = currentComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeConstructor = nodeCompanion.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(paddedModifier);
            // Stops at once if the composer's applier is of the wrong type.
            if (!(currentComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            currentComposer.startReusableNode();
            // The first composition creates a new layout node, and later recompositions reuse the
            // existing one.
            if (currentComposer.getInserting()) {
                currentComposer.createNode(nodeConstructor);
            } else {
                currentComposer.useNode();
            }
            Composer updater = currentComposer;
            Function2 setCompositeKeyHash = LayoutEmitter.setMeasurePolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, currentCompositionLocalMap);
            // The composite key hash is written again only when inserting or when the remembered
            // value differs from the current hash.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), current)) {
                LayoutEmitter.updateNode(current, updater, current, setCompositeKeyHash);
            }
            LayoutEmitter.updateSkippable(0, materializer, currentComposer, 2058660585);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The progress indicator is sized to 44.
            Modifier indicatorModifier = ComposeInterop.size(companion, 44);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-573742362, 6, -1,
                        "com.example.app.ui.theme.JekyllPalette.Companion.<get-current> (Theme.kt:45)");
            }
            // Reads the palette from LocalPalette. That local's default factory throws, so this
            // content has to run under a provider such as JekyllTheme.
            JekyllPalette palette = (JekyllPalette) currentComposer.consume(ThemeKt.LocalPalette);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Indicator in the palette's primary colour, with the width argument 2.
            ComposeInterop.CircularProgressIndicator(indicatorModifier, palette.getPrimary(), 2, currentComposer, 0);
            currentComposer.startReplaceableGroup(-804832852);
            // Spacer and text are drawn only for a non-null, non-empty message. A null or empty
            // message leaves the indicator on its own.
            if (str != null && str.length() != 0) {
                SpacerKt.Spacer(ComposeInterop.height(companion, 16), currentComposer, 6);
                // Text uses text-style values 16 and 24 with weight W500. changedFlags is masked
                // with 14, its bits 1 to 3, before being passed as the text's flags.
                ComposeInterop.Text(str, ComposeInterop.textStyle(16, FontWeight.Companion.getW500(), 24), currentComposer, this.changedFlags & 14);
            }
            // Closes the column groups. The trace event started above is ended when that call
            // reports tracing.
            if (TracingGuard.endColumnAndCheckTracing(currentComposer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
