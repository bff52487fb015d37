package unnamed;

/**
 * A qk0 that also reports its arity as an int.
 */
public interface ArityAware extends qk0 {
    int getArity();
}
