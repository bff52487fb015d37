/*
 * Compose restart lambda that stores every argument of one jd.b call. When invoked with a
 * Composer, it calls jd.b again with the same arguments and recomputed change flags. The Int
 * argument is read and ignored, and th2.a is returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class CardContentLambda extends v71 implements lk0
{
    public final yd colors;
    public final Modifier modifier;
    public final boolean enabled;
    public final vp1 border;
    public final Shape shape;
    public final long startColor;
    public final long endColor;
    public final float radius;
    public final u42 indication;
    public final Alignment.Horizontal alignment;
    public final lk0 content;
    public final lk0 footer;
    /**
     * Change-flag words for the call, passed back in this order on each invoke.
     */
    public final int flagsLow;
    public final int flagsHigh;
    public final int flagsTop;

    public CardContentLambda(yd colors, Modifier modifier, boolean enabled, vp1 border, Shape shape, long startColor, long endColor, float radius, u42 indication, Alignment.Horizontal alignment, lk0 content, lk0 footer, int flagsLow, int flagsHigh, int flagsTop)
    {
        // Arity 2 matches invoke, which takes the Composer and an Int.
        super(2);
        this.colors = colors;
        this.modifier = modifier;
        this.enabled = enabled;
        this.border = border;
        this.shape = shape;
        this.startColor = startColor;
        this.endColor = endColor;
        this.radius = radius;
        this.indication = indication;
        this.alignment = alignment;
        this.content = content;
        this.footer = footer;
        this.flagsLow = flagsLow;
        this.flagsHigh = flagsHigh;
        this.flagsTop = flagsTop;
    }

    @Override
    public final Object invoke(Object obj, Object number)
    {
        Composer composer = (Composer) obj;
        ((Number) number).intValue();
        // Only flagsLow has its lowest bit set before updateChangedFlags; flagsHigh goes through
        // updateChangedFlags without it, and flagsTop is passed unchanged.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.flagsLow | 1);
        int i2 = RecomposeScopeImplKt.updateChangedFlags(this.flagsHigh);
        int i3 = this.flagsTop;

        jd.b(this.colors, modifier, enabled, border, shape, startColor, endColor, radius, indication, alignment, content, footer, composer, i, i2, i3);
        return th2.a;
    }
}
