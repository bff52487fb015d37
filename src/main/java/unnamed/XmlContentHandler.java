package unnamed;

/**
 * Parse-event callbacks; characters and ignorableWhitespace describe the slice ch[start,
 * start+length), so only that range counts. Prefix mapping and locator calls declare no
 * XmlException.
 */
public interface XmlContentHandler {
    void characters(char[] ch, int start, int length) throws XmlException;

    void endDocument() throws XmlException;

    void endElement(String uri, String localName, String qName) throws XmlException;

    void endPrefixMapping(String prefix);

    void ignorableWhitespace(char[] ch, int start, int length) throws XmlException;

    void processingInstruction(String target, String data) throws XmlException;

    void setDocumentLocator(DocumentLocator locator);

    void skippedEntity(String name) throws XmlException;

    void startDocument() throws XmlException;

    void startElement(String uri, String localName, String qName, XmlAttributes attributes) throws XmlException;

    void startPrefixMapping(String prefix, String uri);
}
