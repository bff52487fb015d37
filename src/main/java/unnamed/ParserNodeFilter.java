package unnamed;

/**
 * Each callback returns a short verdict for the given node or element.
 */
public interface ParserNodeFilter {
    short acceptNode(LocatorBase node);

    int getWhatToShow();

    short startElement(ElementNode element);
}
