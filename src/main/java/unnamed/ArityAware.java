package unnamed;

import kotlin.Function;

/**
 * A qk0 that also reports its arity as an int.
 */
public interface ArityAware extends Function {
    int getArity();
}
