/*
 * Abstract subclass of ProviderBase that declares no members of its own.
 */
package unnamed;

public abstract class AbstractProviderBase extends ProviderBase {
}
