/*
 * Abstract validator whose single-argument validate delegates to the two-argument form with a null
 * report.
 */
package unnamed;

import java.io.IOException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import org.xml.sax.SAXException;

public abstract class Validator {
    public void validate(Source instance) throws SAXException, IOException {
        validate(instance, null);
    }
    public abstract void validate(Source instance, Result report) throws SAXException, IOException;
}
