/*
 * Abstract subtype of StreamWrapperBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractStreamWrapper extends StreamWrapperBase {
}
