package unnamed;

import java.util.List;
import java.util.Set;

/**
 * A stateless header set that holds no names and no values.
 */
public final class EmptyHeaders implements Headers
{
    public static final EmptyHeaders INSTANCE = new EmptyHeaders();

    @Override
    public final Set getKeys() {
        return EmptySet.INSTANCE;
    }

    @Override
    public final List getValues(final String s) {
        // Lookups still reject a null name, but they always return null.
        CheckUtils.checkNotNullParameter(s, "name");
        return null;
    }

    @Override
    public final boolean contains(final String s) {
        // Called only for its null-name check; the result is ignored.
        getValues(s);
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final void forEachValue(final TaggedLambda taggedLambda) {
        HttpBodyReader.forEachValue(this, taggedLambda);
    }

    @Override
    public final Set names() {
        return EmptySet.INSTANCE;
    }

    @Override
    public final String get(final String s) {
        CheckUtils.checkNotNullParameter(s, "name");
        return null;
    }

    @Override
    public final String toString() {
        // Prints "Headers" followed by the empty set's text.
        return "Headers " + EmptySet.INSTANCE;
    }
}
