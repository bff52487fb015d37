/*
 * Recomposition lambda that calls the PDFTile composable again with the arguments captured from
 * the original call. Compose hands it a Composer and a changed mask; the mask is unboxed but not
 * otherwise used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PdfPageComposable extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Sets the low bit of the captured flags before updateChangedFlags adjusts them.
        // extraFlags pass through unchanged.
        PdfProcessorScreenKt.PDFTile(this.content, this.enabled, this.state, this.page, this.index, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }

    public PdfPageComposable(Function0 content, boolean enabled, ImageViewModel state, PdfItem page, int index, Modifier modifier, int changedFlags, int extraFlags) {
        super(2);
        this.content = content;
        this.enabled = enabled;
        this.state = state;
        this.page = page;
        this.index = index;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }
    public final Function0 content;
    public final boolean enabled;
    public final ImageViewModel state;
    public final PdfItem page;
    public final int index;
    public final Modifier modifier;
    public final int changedFlags;
    public final int extraFlags;
}
