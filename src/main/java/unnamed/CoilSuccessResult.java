/*
 * Immutable result value holding a drawable, an iu0, an int, a kb1, a string and two flags, with
 * value equality over all seven fields. The accessors a and b give the ju0 base type the drawable
 * and the iu0.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import java.util.Objects;

public final class CoilSuccessResult extends ju0
{
    public final Drawable a;
    public final iu0 b;
    public final int c;
    public final kb1 d;
    public final String e;
    public final boolean f;
    public final boolean g;

    public CoilSuccessResult(Drawable drawable, iu0 dataSource, int sampleSize, kb1 transformation, String tag, boolean cached, boolean placeholder) {
        super();
        this.a = drawable;
        this.b = dataSource;
        this.c = sampleSize;
        this.d = transformation;
        this.e = tag;
        this.f = cached;
        this.g = placeholder;
    }

    @Override
    public final Drawable a()
    {
        return this.a;
    }

    @Override
    public final iu0 b()
    {
        return this.b;
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean bl;
        if (this != other)
        {
            if (other instanceof CoilSuccessResult)
            {
                CoilSuccessResult result = (CoilSuccessResult) other;
                Drawable drawable = result.a;
                // Reference equality returns true at once, and a non-CoilSuccessResult gives
                // false. Otherwise the objects are compared with qq2.h and the int and flags with
                // ==, and any single difference gives false.
                if (qq2.h(this.a, drawable))
                {
                    iu0 imageContext = result.b;
                    if (qq2.h(this.b, imageContext) && this.c == result.c && qq2.h(this.d, result.d) && qq2.h(this.e, result.e) && this.f == result.f && this.g == result.g)
                    {
                        bl = true;
                    }
                    else
                    {
                        bl = false;
                    }
                }
                else
                {
                    bl = false;
                }
            }
            else
            {
                bl = false;
            }
        }
        else
        {
            bl = true;
        }
        return bl;
    }

    @Override
    public final int hashCode()
    {
        // Folds the fields in equals order with multiplier 31, so equal results hash equally. d
        // and e go through Objects.hashCode and may be null, but a and b are dereferenced directly
        // and must not be null. c goes through d30.D, and the two flags go through qk.a and
        // Boolean.hashCode.
        return Boolean.hashCode(this.g) + qk.a(this.f, ((((this.a.hashCode() * 31 + this.b.hashCode()) * 31 + d30.D(this.c)) * 31 + Objects.hashCode(this.d)) * 31 + Objects.hashCode(this.e)) * 31, 31);
    }
}
