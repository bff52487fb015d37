/*
 * Wraps a byte array as a primitive value with tag 26, and computes equality, hashing, string form
 * and encoded length from the same octets.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ByteStringValue extends PrimitiveObject implements StringProvider {
   public static final UniversalType TYPE = new UniversalType(26, 24, ByteStringValue.class);

   /**
    * Stored as passed in the constructor, not copied, so later changes to the caller's array show
    * up in equals, hashCode and the encoding.
    */
   public final byte[] octets;

   public ByteStringValue(byte[] octets) {
      this.octets = octets;
   }

   @Override
   public final boolean equalsPrimitive(PrimitiveObject other) {
      boolean equal;
      // Any other type, and null (for which instanceof is false), compares unequal.
      if (!(other instanceof ByteStringValue)) {
         equal = false;
      } else {
         byte[] otherOctets = ((ByteStringValue)other).octets;
         // Arrays.equals compares contents, so two distinct arrays with the same bytes count as
         // equal.
         equal = Arrays.equals(this.octets, otherOctets);
      }

      return equal;
   }

   @Override
   public final void encodeTo(EncodingStream stream, boolean withTag) throws IOException {
      // Uses tag number 26, the same number given to TYPE.
      stream.writeEncodingPrimitive(this.octets, 26, withTag);
   }

   @Override
   public final String getString() {
      return ByteStrings.fromByteArray(this.octets);
   }

   public final int calculateHash() {
      return ByteArrays.hash(this.octets);
   }

   @Override
   public final int encodedLength(boolean withTag) {
      return EncodingStream.getLengthOfEncoding(this.octets.length, withTag);
   }

   @Override
   public final boolean isConstructed() {
      return false;
   }

   @Override
   public final int hashCode() {
      return this.calculateHash();
   }

   @Override
   public final String toString() {
      return this.getString();
   }
}
