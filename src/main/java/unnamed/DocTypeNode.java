/*
 * DOM node interface for a document type declaration. It exposes the name, the public and system
 * identifiers, the internal subset, the entities and the notations.
 */
package unnamed;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public interface DocTypeNode extends Node {
    String getName();

    String getPublicId();

    String getSystemId();

    String getInternalSubset();

    NamedNodeMap getEntities();

    NamedNodeMap getNotations();
}
