/*
 * Concrete ConfigBase whose protected constructor passes null for both base arguments.
 */
package unnamed;

public final class DefaultConfig extends ConfigBase {
    protected DefaultConfig() {
        super(null, null);
    }
}
