/*
 * Filter interface with three methods: one gives a short code for each DOM node, one for each
 * started element, and one gives a mask of node types to show.
 */
package unnamed;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public interface ParserNodeFilter {
    short acceptNode(Node node);

    int getWhatToShow();

    short startElement(Element element);
}
