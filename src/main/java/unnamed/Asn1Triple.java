package unnamed;

public final class Asn1Triple extends Asn1Encodable {
   public final Asn1Integer serial;
   public final int version;
   public final u2 algorithm;

   public Asn1Triple(int version, u2 algorithm) {
      // This constructor always sets serial to 0.
      this.serial = new Asn1Integer(0L);
      this.version = version;
      this.algorithm = algorithm;
   }

   public Asn1Triple(Asn1Sequence seq) {
      // Elements are read at positions 0, 1 and 2, which must match the order toASN1Primitive
      // writes them in.
      this.serial = Asn1Integer.n(seq.q(0));
      this.version = Asn1Integer.n(seq.q(1)).r();
      this.algorithm = u2.g(seq.q(2));
   }

   public static Asn1Triple getInstance(p obj) {
      if (obj instanceof Asn1Triple) {
         return (Asn1Triple)obj;
      } else {
         // null input yields null, and an existing Asn1Triple is returned as is.
         return obj != null ? new Asn1Triple(Asn1Sequence.p(obj)) : null;
      }
   }

   public final g0 toASN1Primitive() {
      Asn1VectorBuilder v = new Asn1VectorBuilder();
      v.a(this.serial);
      v.a(new Asn1Integer(this.version));
      v.a(this.algorithm);
      return new DerSequence(v);
   }
}
