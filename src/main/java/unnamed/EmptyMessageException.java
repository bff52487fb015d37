/*
 * SAX exception with a null message; only code in the same package can construct it.
 */
package unnamed;

import org.xml.sax.SAXException;

public final class EmptyMessageException extends SAXException {
    protected EmptyMessageException() {
        super((String) null);
    }
}
