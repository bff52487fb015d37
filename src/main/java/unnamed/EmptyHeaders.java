/*
 * Header set with no entries that answers every lookup as absent. entries and names are empty
 * sets, get and getAll return null, contains by name is false, and isEmpty is true. A single
 * shared object is kept in INSTANCE.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import io.ktor.http.Headers;
import io.ktor.util.StringValues;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyHeaders implements Headers
{
    public static final EmptyHeaders INSTANCE = new EmptyHeaders();

    @Override
    public final Set entries() {
        return SetsKt.emptySet();
    }

    @Override
    public final List getAll(final String s) {
        Intrinsics.checkNotNullParameter(s, "name");
        return null;
    }

    @Override
    public final boolean contains(final String s) {
        // getAll is called only for its non-null check on the name, so a null name fails the same
        // way as in get before false is returned.
        getAll(s);
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final void forEach(final Function2 taggedLambda) {
        // forEach and the two-argument contains delegate to the StringValues default
        // implementations rather than coding the empty case here.
        StringValues.DefaultImpls.forEach(this, taggedLambda);
    }

    @Override
    public final boolean contains(final String name, final String value) {
        return StringValues.DefaultImpls.contains(this, name, value);
    }

    @Override
    public final boolean getCaseInsensitiveName() {
        return true;
    }

    @Override
    public final Set names() {
        return SetsKt.emptySet();
    }

    @Override
    public final String get(final String s) {
        Intrinsics.checkNotNullParameter(s, "name");
        return null;
    }

    @Override
    public final String toString() {
        // With no entries, this prints the prefix followed by an empty set.
        return "Headers " + entries();
    }
}
