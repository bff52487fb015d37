/*
 * Implements a three-argument composable function whose body is chosen by kind. Kind 0 renders an
 * image-to-PDF grid tile, kind 1 renders an app-bar done button, and any other kind renders a PDF
 * grid tile. The two captured objects are cast differently for each kind. Every body first checks
 * whether Compose may skip it, wraps its work in optional trace events, and always returns the
 * Unit singleton.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavController;

public final class ProcessorItemContent extends KLambda implements ThreeArgFunction {

    /**
     * Selects the body: 0 uses primary as a NavController and secondary as an ImageToPdfViewModel,
     * 1 uses primary as a SnapshotStateList and secondary as a State, and any other value uses a
     * NavController and an ImageViewModel.
     */
    public final int kind;

    public final Object primary;
    public final Object secondary;

    public ProcessorItemContent(int i, Object primary, Object secondary) {
        // Declares an arity of three, matching invoke.
        super(3);
        this.kind = i;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Called from invoke for every kind except 1, and its own switch separates kind 0 from all
     * others.
     */
    public final void renderItem(LazyGridItemScope lazyGridItemScope, Composer $composer, int changedFlags) {
        int i = this.kind;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (i) {
            case 0:
                ParameterChecks.checkNotNullParameter(lazyGridItemScope, "$this$item");
                // The body runs unless the masked change bits equal 16 and the composer allows
                // skipping. Example: flags 18 give 18&81=16, so it may skip, while flags 17 give
                // 17 and the body runs. When skipping, skipToGroupEnd keeps the earlier output.
                if ((changedFlags & 81) != 16 || !$composer.getSkipping()) {
                    // Trace start and end are each guarded by the same check, so they stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1011853243, changedFlags, -1, "com.example.app.ui.pages.processor.ImageToPDFProcessorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ImageToPDFProcessorScreen.kt:319)");
                    }
                    // Builds the tile action from the captured controller and view model, and
                    // passes 0 as its change flags.
                    ImageToPdfScreenKt.addTile(new ImageToPdfTileAction((NavController) primary, (ImageToPdfViewModel) secondary), $composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                break;
            // Uses the same skip rule as case 0, written with the condition inverted.
            default: {
                ParameterChecks.checkNotNullParameter(lazyGridItemScope, "$this$item");
                if ((changedFlags & 81) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-795638442, changedFlags, -1,
                                "com.example.app.ui.pages.processor.PDFProcessorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PDFProcessorScreen.kt:348)");
                    }
                    ImageToPdfScreenKt.addTile(new PdfTileAction((NavController) primary, (ImageViewModel) secondary), $composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }
        }
        return;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Every path returns this same Unit singleton.
        UnitResult unit = UnitResult.INSTANCE;
        switch (this.kind) {
            case 0:
                renderItem((LazyGridItemScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            case 1: {
                RowScope rowScope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = ((Number) arg3).intValue();
                // Fails fast if the receiver scope is null.
                ParameterChecks.checkNotNullParameter(rowScope, "$this$AppBar");
                if ((changedFlags & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(713305889, changedFlags, -1,
                                "com.example.app.ui.pages.processor.PDFExportScreen.<anonymous>.<anonymous>.<anonymous> (PDFExportScreen.kt:134)");
                    }
                    State state = (State) this.secondary;
                    KDataState dataState = PdfExportStateHolder.readState(state);
                    // The done button is emitted only while the export state's status is DONE, and
                    // otherwise the app-bar slot stays empty.
                    if (dataState.status == LoadStatus.DONE) {
                        SnapshotStateList snapshotStateList = (SnapshotStateList) this.primary;
                        // The click handler is remembered inside a replaceable group. It is
                        // rebuilt only when the list or the state changed, or when nothing has
                        // been remembered yet.
                        composer.startReplaceableGroup(511388516);
                        // The non-short-circuit | makes both changed calls run on every pass, so
                        // each one records its current value for the next comparison.
                        boolean changed = composer.changed(snapshotStateList)
                                | composer.changed(state);
                        Object data = composer.rememberedValue();
                        if (changed || data == Composer.Companion.getEmpty()) {
                            // A kind-5 ClickLambda that captures the list and the state.
                            data = new ClickLambda(5, snapshotStateList, state);
                            composer.updateRememberedValue(data);
                        }
                        composer.endReplaceableGroup();
                        AppBarButtons.iconButton((ClickAction) data, null, null, ExportComposables.doneContent, composer, 3072, 6);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }
            // Kinds other than 0 and 1 reach renderItem and take its default branch, which renders
            // the PDF tile.
            default:
                renderItem((LazyGridItemScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
        }
        return unit;
    }
}
