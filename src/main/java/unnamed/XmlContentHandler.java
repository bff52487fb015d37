/*
 * Callback set with the same methods as SAX's ContentHandler, receiving parse events such as
 * document and element starts and ends, character data, whitespace and prefix mappings. The
 * prefix-mapping and locator callbacks declare no checked exception, unlike the others.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public interface XmlContentHandler {
    void characters(char[] ch, int start, int length) throws SAXException;

    void endDocument() throws SAXException;

    void endElement(String uri, String localName, String qName) throws SAXException;

    void endPrefixMapping(String prefix);

    void ignorableWhitespace(char[] ch, int start, int length) throws SAXException;

    void processingInstruction(String target, String data) throws SAXException;

    void setDocumentLocator(Locator locator);

    void skippedEntity(String name) throws SAXException;

    void startDocument() throws SAXException;

    void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException;

    void startPrefixMapping(String prefix, String uri);
}
