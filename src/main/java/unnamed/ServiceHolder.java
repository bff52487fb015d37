/*
 * Holds a replaceable ConfigProvider, starting with a DefaultConfigProvider.
 */
package unnamed;

public final class ServiceHolder {
    public ConfigProvider provider = new DefaultConfigProvider();
}
