/*
 * Holder for one helper that returns a new, empty platform LineBreakConfig builder.
 */
package unnamed;

import android.graphics.text.LineBreakConfig;

public abstract class LineBreakConfigs {

    public static LineBreakConfig.Builder newBuilder() {
        return new LineBreakConfig.Builder();
    }
}
