/*
 * Callback contract for SAX parse problems in three severities. warning cannot throw a checked
 * SAXException, while error and fatalError may throw one.
 */
package unnamed;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public interface ErrorReporter {
    void warning(SAXParseException exception);

    void error(SAXParseException exception) throws SAXException;

    void fatalError(SAXParseException exception) throws SAXException;
}
