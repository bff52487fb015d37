/*
 * Compose restart lambda that calls imageTile again with the arguments captured from the original
 * call when its scope recomposes. The generic two-argument invoke unboxes the composer and the
 * incoming int, then delegates to the typed overload. The captured $$changed and $$default flags
 * are forwarded so the tile keeps the change and default-argument state of the first call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FileViewerContentLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final ClickAction $content;
    public final boolean $enabled;
    public final File $file;
    public final int $index;
    public final Modifier $modifier;

    public FileViewerContentLambda(ClickAction $content, boolean $enabled, File $file, int $index, Modifier $modifier, int $changed, int $default) {
        super(2);
        this.$content = $content;
        this.$enabled = $enabled;
        this.$file = $file;
        this.$index = $index;
        this.$modifier = $modifier;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int i) {
        // updateChangedFlags is applied to $$changed with its lowest bit set; the int passed by
        // the caller is not used.
        ImageToPdfScreenKt.imageTile(this.$content, this.$enabled, this.$file, this.$index, this.$modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}
