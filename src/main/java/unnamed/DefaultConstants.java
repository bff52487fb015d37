/*
 * Exposes the shared CurrentTimeSupplier instance as the default time source.
 */
package unnamed;

public abstract class DefaultConstants {
    public static final CurrentTimeSupplier DEFAULT;

    static {
        DEFAULT = CurrentTimeSupplier.INSTANCE;
    }
}
