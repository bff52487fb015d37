/*
 * Contract for an event-driven XML parser. Callers register content, entity and error handlers and
 * set features or properties, then parse an InputSource whose events go to those handlers.
 */
package unnamed;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXNotSupportedException;

public interface XmlReader {
    public abstract void setContentHandler(XmlContentHandler xmlContentHandler);
    public abstract void setEntityResolver(EntityResolver entityResolver);
    public abstract void setErrorHandler(ErrorReporter errorReporter);
    /**
     * Feature and property calls may throw EmptyMessageException or SAXNotSupportedException
     * for names the reader cannot handle.
     */
    public abstract void setFeature(String str, boolean z) throws EmptyMessageException, SAXNotSupportedException;
    public abstract void setProperty(String uri, Object value) throws EmptyMessageException, SAXNotSupportedException;
    public abstract boolean getFeature(String name) throws EmptyMessageException, SAXNotSupportedException;
    /**
     * Unlike the feature and property calls, parse declares no checked exceptions.
     */
    public abstract void parse(InputSource source);
}
