package unnamed;

import java.util.Iterator;

public interface XmlElementInfo extends XmlEvent {

	QualifiedName getName();

	/**
	 * This is a raw Iterator, so this interface fixes no element type.
	 */
	Iterator getNamespaces();

}
