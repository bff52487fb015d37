/*
 * XML event that also exposes an element name and its namespace iterator.
 */
package unnamed;

import java.util.Iterator;
import javax.xml.namespace.QName;
import javax.xml.stream.events.XMLEvent;

public interface XmlElementInfo extends XMLEvent {

	QName getName();

	Iterator getNamespaces();

}
