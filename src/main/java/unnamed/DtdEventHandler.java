/*
 * Receives DTD notation and unparsed-entity declarations with their public and system identifiers,
 * and can stop processing by throwing a SAXException.
 */
package unnamed;

import org.xml.sax.SAXException;

public interface DtdEventHandler {
    void notationDecl(String name, String publicId, String systemId) throws SAXException;

    void unparsedEntityDecl(
            String name, String publicId, String systemId, String notationName) throws SAXException;
}
