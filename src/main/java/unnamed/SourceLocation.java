/*
 * Position within a source document: offsets, line, column, URI and related DOM node.
 */
package unnamed;

import org.w3c.dom.Node;

public interface SourceLocation {

    int getByteOffset();

    int getColumnNumber();

    int getLineNumber();

    Node getRelatedNode();

    String getUri();

    int getUtf16Offset();
}
