/*
 * Holds salt, IV, tag, ciphertext and MAC byte arrays on SNTRU Prime key parameters marked as
 * private. Each array is copied when it is stored and again when it is read.
 */
package unnamed;

import org.bouncycastle.pqc.crypto.ntruprime.SNTRUPrimeKeyParameters;
import org.bouncycastle.pqc.crypto.ntruprime.SNTRUPrimeParameters;
import org.bouncycastle.util.Arrays;

public final class EncryptedBlob extends SNTRUPrimeKeyParameters {
   public final byte[] iv;
   public final byte[] mac;
   public final byte[] salt;
   public final byte[] tag;
   public final byte[] ciphertext;

   public EncryptedBlob(SNTRUPrimeParameters type, byte[] salt, byte[] iv, byte[] tag, byte[] ciphertext, byte[] mac) {
      // The true argument marks these as private key parameters.
      super(true, type);
      // Bouncy Castle's Arrays.clone returns null for null input, so an absent array stays null
      // rather than causing a failure.
      this.salt = Arrays.clone(salt);
      this.iv = Arrays.clone(iv);
      this.tag = Arrays.clone(tag);
      this.ciphertext = Arrays.clone(ciphertext);
      this.mac = Arrays.clone(mac);
   }

   public final byte[] getIv() {
      // Each getter returns a fresh copy, so changes made by the caller never reach the stored
      // array.
      return Arrays.clone(this.iv);
   }

   public final byte[] getMac() {
      return Arrays.clone(this.mac);
   }

   public final byte[] getSalt() {
      return Arrays.clone(this.salt);
   }

   public final byte[] getTag() {
      return Arrays.clone(this.tag);
   }

   public final byte[] getCiphertext() {
      return Arrays.clone(this.ciphertext);
   }
}
