package unnamed;

/**
 * Locator that also reports a public identifier and a system identifier.
 */
public interface EntityLocator extends LocatorBase {
    String getPublicId();

    String getSystemId();
}
