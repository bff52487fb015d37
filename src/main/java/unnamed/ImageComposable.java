/*
 * Composable callback that renders one of two preview screens for a URI and caption text. variant
 * 0 selects the image preview, and any other value selects the document preview. Compose invokes
 * it with a Composer and a changed-flags int, and both invoke overloads reach the same screen
 * call.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ImageComposable extends KLambda implements Function2 {
    public final int variant;
    public final Uri uri;
    public final String text;
    public final int changed;

    /**
     * The argument order differs from the field order: i is the changed mask and i2 is the
     * variant.
     */
    public ImageComposable(String str, Uri uri, int i, int i2) {
        super(2);
        this.variant = i2;
        this.text = str;
        this.uri = uri;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                invoke((Composer) o, ((Number) o1).intValue());
                return unit;
            default:
                invoke((Composer) o, ((Number) o1).intValue());
                return unit;
        }
    }

    public final void invoke(Composer composer, int i) {
        switch (this.variant) {
            case 0:
                // ORs bit 1, the force flag Compose uses when restarting a group, into the
                // captured mask before updateChangedFlags. The incoming i is not used.
                ImageViewKt.access$ImagePreviewScreen(this.text, this.uri, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            default:
                DocumentViewKt.DocumentPreviewScreen(this.text, this.uri, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
        }
    }
}
