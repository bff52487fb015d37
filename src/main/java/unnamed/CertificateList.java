/*
 * Builds a Bouncy Castle CollectionStore from a mixed collection. Each X509Certificate is replaced
 * by a CertificateWrapper built from its encoded bytes, and every other item is passed through as
 * a CertificateWrapper.
 */
package unnamed;

import java.io.IOException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import org.bouncycastle.util.CollectionStore;

public final class CertificateList extends CollectionStore {
   public CertificateList(Collection certificates) throws CertificateEncodingException {
      super(wrapCertificates(certificates));
   }

   private static ArrayList wrapCertificates(Collection certificates) throws CertificateEncodingException {
      ArrayList wrapped = new ArrayList(certificates.size());
      Iterator iterator = certificates.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         if (item instanceof X509Certificate) {
            try {
               // An IOException while wrapping the encoding is rethrown as a
               // CertificateEncodingException that carries the original message.
               wrapped.add(new CertificateWrapper(((X509Certificate)item).getEncoded()));
            } catch (IOException e) {
               throw new CertificateEncodingException("unable to read encoding: " + e.getMessage());
            }
         } else {
            // Items that are not certificates must already be CertificateWrapper instances, or the
            // cast throws ClassCastException and construction fails.
            wrapped.add((CertificateWrapper)item);
         }
      }

      return wrapped;
   }
}
