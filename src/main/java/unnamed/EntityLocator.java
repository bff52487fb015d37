/*
 * DOM Node that also exposes an entity's public and system identifiers.
 */
package unnamed;

import org.w3c.dom.Node;

public interface EntityLocator extends Node {
    String getPublicId();

    String getSystemId();
}
