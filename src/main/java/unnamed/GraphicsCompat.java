/*
 * Static helpers over Android graphics APIs that turn off force dark for a view and build a
 * blend-mode colour filter from a colour int and a mode.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.view.View;

public abstract class GraphicsCompat {

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    /**
     * Has an empty body and does nothing.
     */
    public static void noOp() {
    }

    public static BlendModeColorFilter createBlendFilter(int v, BlendMode blendMode) {
        return new BlendModeColorFilter(v, blendMode);
    }
}
