/*
 * Provides five fixed KeySpec constants. Each wraps a u2 built from a different hn1 field paired
 * with the same p10.b.
 */
package unnamed;

public final class KeySpec {
   public static final KeySpec FIRST;
   public static final KeySpec SECOND;
   public static final KeySpec THIRD;
   public static final KeySpec FOURTH;
   public static final KeySpec FIFTH;

   public final u2 spec;

   public KeySpec(u2 val) {
      this.spec = val;
   }
   static {
    // The static block runs once, on first use of the class, creating the constants in declaration
    // order.
    u2 identifierAlgorithm = new u2 ( hn1.y0, p10.b);

    FIRST = new KeySpec(identifierAlgorithm);

    u2 identifierAlgorithm5 = new u2 (hn1.z0, p10.b);

    SECOND = new KeySpec(identifierAlgorithm5);

    u2 identifierAlgorithm4 = new u2 (hn1.D0, p10.b);

    THIRD = new KeySpec(identifierAlgorithm4);

    u2 identifierAlgorithm3 = new u2 (hn1.E0, p10.b);

    FOURTH = new KeySpec(identifierAlgorithm3);

    u2 identifierAlgorithm2 = new u2 (hn1.F0, p10.b);

    
    FIFTH = new KeySpec(identifierAlgorithm2);
        
        
   }
}
