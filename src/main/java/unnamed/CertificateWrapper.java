package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.Set;

public class CertificateWrapper implements ic0, Serializable {
   public transient bm certificate;
   public transient mf0 issuer;

   public CertificateWrapper(bm certificate) {
      this.certificate = certificate;
      // issuer is read from the wrapped certificate in both constructors, so the two fields agree.
      this.issuer = certificate.b.C;
   }

   public CertificateWrapper(byte[] encoding) throws IOException {
      try {
         // static access so that am is initialised before parsing
         Set names = am.a;
         g0 inStream = g0.k(encoding);
         // No parsed content is reported as IOException rather than xl.
         if (inStream == null) {
            throw new IOException("no content found");
         }
         bm cert = bm.f(inStream);
         this.certificate = cert;
         this.issuer = cert.b.C;
      } catch (ClassCastException e) {
         throw new xl("malformed data: " + e.getMessage(), e);
      } catch (IllegalArgumentException e) {
         throw new xl("malformed data: " + e.getMessage(), e);
      }
   }

   public final boolean isValidAt(Date time) {
      // Both validity bounds are inclusive: a time equal to either bound counts as valid.
      return !time.before(this.certificate.b.p.f()) && !time.after(this.certificate.b.r.f());
   }

   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof CertificateWrapper)) {
         return false;
      } else {
         CertificateWrapper other = (CertificateWrapper)o;
         // equals and hashCode both delegate to the wrapped certificate, so issuer takes no part.
         return this.certificate.equals(other.certificate);
      }
   }

   public final byte[] getEncoded() throws IOException {
      return this.certificate.getEncoded();
   }

   public final int hashCode() {
      return this.certificate.hashCode();
   }
}
