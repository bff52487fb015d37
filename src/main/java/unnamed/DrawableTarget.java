/*
 * Coil target that can also return a drawable through e().
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableTarget extends coil.target.Target
{
    Drawable e();
}
