/*
 * Predicate over throwables: test returns true when the given error matches the filter.
 */
package unnamed;

public interface ErrorFilter {
    boolean test(Throwable t);
}
