package unnamed;

public interface XmlReader {
    public abstract void setContentHandler(XmlContentHandler xmlContentHandler);
    public abstract void setEntityResolver(XmlEntityResolver entityResolver);
    public abstract void setErrorHandler(ErrorReporter errorReporter);
    /**
     * Feature and property calls may throw EmptyMessageException or UnsupportedSettingException
     * for names the reader cannot handle.
     */
    public abstract void setFeature(String str, boolean z) throws EmptyMessageException, UnsupportedSettingException;
    public abstract void setProperty(String uri, Object value) throws EmptyMessageException, UnsupportedSettingException;
    public abstract boolean getFeature(String name) throws EmptyMessageException, UnsupportedSettingException;
    public abstract void parse(XmlInputSource source);
}
