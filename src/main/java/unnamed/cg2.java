package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Adds a single Drawable accessor to rb2.
 */
public interface cg2 extends rb2
{
    Drawable e();
}
