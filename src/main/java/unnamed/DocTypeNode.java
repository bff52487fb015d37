package unnamed;

/**
 * Document type node giving its name, identifiers, internal subset, and entity and notation maps.
 */
public interface DocTypeNode extends LocatorBase {
    String getName();

    String getPublicId();

    String getSystemId();

    String getInternalSubset();

    NodeMap getEntities();

    NodeMap getNotations();
}
