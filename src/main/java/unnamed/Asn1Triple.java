/*
 * Holds a three-element ASN.1 SEQUENCE: an INTEGER serial, an int version and an
 * AlgorithmIdentifier, in that order. It converts both ways. getInstance passes an existing
 * Asn1Triple through unchanged, returns null for null, and otherwise reads the value as a sequence
 * by position. toASN1Primitive writes the same three elements back in the same order as a DER
 * sequence.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class Asn1Triple extends Asn1Encodable {
   public final ASN1Integer serial;
   public final int version;
   public final AlgorithmIdentifier algorithm;

   /**
    * A triple built here always carries serial 0. Only a decoded sequence can have another serial.
    */
   public Asn1Triple(int version, AlgorithmIdentifier algorithm) {
      this.serial = new ASN1Integer(0L);
      this.version = version;
      this.algorithm = algorithm;
   }

   public Asn1Triple(ASN1Sequence seq) {
      this.serial = ASN1Integer.getInstance(seq.getObjectAt(0));
      // intValueExact throws ArithmeticException when the encoded version does not fit in an int.
      // A sequence with fewer than three elements fails at the first missing index.
      this.version = ASN1Integer.getInstance(seq.getObjectAt(1)).intValueExact();
      this.algorithm = AlgorithmIdentifier.getInstance(seq.getObjectAt(2));
   }

   public static Asn1Triple getInstance(ASN1Encodable obj) {
      if (obj instanceof Asn1Triple) {
         return (Asn1Triple)obj;
      } else {
         return obj != null ? new Asn1Triple(ASN1Sequence.getInstance(obj)) : null;
      }
   }

   public final ASN1Primitive toASN1Primitive() {
      ASN1EncodableVector v = new ASN1EncodableVector();
      v.add(this.serial);
      // The elements must stay in the same order the sequence constructor reads them, or a round
      // trip would swap fields.
      v.add(new ASN1Integer(this.version));
      v.add(this.algorithm);
      return new DERSequence(v);
   }
}
