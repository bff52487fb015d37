/*
 * Adapts an object into an androidx Predicate: kind 0 tests equality with the wrapped value, and
 * any other kind negates the wrapped Predicate.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final Object wrapped;

    public PredicateAdapter(Object wrapped, int kind) {
        this.kind = kind;
        this.wrapped = wrapped;
    }

    @Override
    public final boolean test(Object value) {
        switch (this.kind) {
            case 0:
                // A new delegate predicate is built on every test call.
                return Predicate.isEqual(this.wrapped).test(value);
            default:
                return Predicate.not((Predicate) this.wrapped).test(value);
        }
    }
}
