/*
 * Restart lambda that calls SheetSurface again with the exact arguments captured from an earlier
 * call. Its fields hold those arguments together with two words of change flags and a defaults
 * word. invoke ignores the change value it is given and passes the stored flags instead, with bit
 * 1 of the first word forced on, so the surface recomposes instead of skipping.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class SurfaceContent extends KLambda implements BinaryFunction {
    public final Modifier modifier;
    public final SheetStateHolder style;
    public final boolean enabled;
    public final InteractionSourceHolder interactionSource;
    public final Shape shape;
    public final long backgroundColor;
    public final long contentColor;
    public final float elevation;
    public final DialogSheetBehaviorsImpl border;
    public final Alignment.Horizontal horizontalAlignment;
    public final BinaryFunction header;
    public final BinaryFunction footer;
    /**
     * changed and changed1 hold the change bits for SheetSurface's parameters, which are too many
     * to fit in one int.
     */
    public final int changed;
    public final int changed1;
    /**
     * Passed through unchanged as SheetSurface's last argument.
     */
    public final int flags;

    public SurfaceContent(SheetStateHolder sheetState, Modifier modifier, boolean enabled, InteractionSourceHolder interactionSource, Shape shape, long backgroundColor, long contentColor, float elevation, DialogSheetBehaviorsImpl border, Alignment.Horizontal horizontalAlignment, BinaryFunction header, BinaryFunction footer, int changed, int changed1, int flags) {
        super(2);
        this.style = sheetState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.border = border;
        this.horizontalAlignment = horizontalAlignment;
        this.header = header;
        this.footer = footer;
        this.changed = changed;
        this.changed1 = changed1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Number) changedArg).intValue();
        // changed | 1 sets the force bit before updateChangedFlags adjusts both words, and
        // changed1 is adjusted without that bit.
        SheetSurfaceKt.SheetSurface(this.style, this.modifier, this.enabled, this.interactionSource, this.shape, this.backgroundColor, this.contentColor, this.elevation, this.border, this.horizontalAlignment, this.header, this.footer, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.flags);
        return UnitValue.INSTANCE;
    }
}
