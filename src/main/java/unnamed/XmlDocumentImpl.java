/*
 * Document-start XML event whose encoding is always null and whose version comes from the public
 * xmlVersion field.
 */
package unnamed;

public final class XmlDocumentImpl extends BaseXmlEvent implements DocumentStartEvent {

	public String xmlVersion;

	@Override
	public final String getEncoding() {
		return null;
	}

	public final String getXMLVersion() {
		return this.xmlVersion;
	}

	protected XmlDocumentImpl() {
		super(0, 0, null, null);
	}

}
