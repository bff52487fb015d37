package unnamed;

/**
 * Receives parse problems by severity; error and fatalError may throw to stop parsing.
 */
public interface ErrorReporter {
    void warning(XmlParseException exception);

    void error(XmlParseException exception) throws XmlParseException;

    void fatalError(XmlParseException exception) throws XmlParseException;
}
