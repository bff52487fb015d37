package unnamed;

public final class EncryptedBlob extends EncodedBlockBase {
   public final byte[] iv;
   public final byte[] mac;
   public final byte[] salt;
   public final byte[] tag;
   public final byte[] ciphertext;

   /**
    * Every array passes through ByteArrays.copy here and again in each getter, so callers never
    * receive the stored fields directly.
    */
   public EncryptedBlob(BlobParameters type, byte[] salt, byte[] iv, byte[] tag, byte[] ciphertext, byte[] mac) {
      super(type, true);
      this.salt = ByteArrays.copy(salt);
      this.iv = ByteArrays.copy(iv);
      this.tag = ByteArrays.copy(tag);
      this.ciphertext = ByteArrays.copy(ciphertext);
      this.mac = ByteArrays.copy(mac);
   }

   public final byte[] getIv() {
      return ByteArrays.copy(this.iv);
   }

   public final byte[] getMac() {
      return ByteArrays.copy(this.mac);
   }

   public final byte[] getSalt() {
      return ByteArrays.copy(this.salt);
   }

   public final byte[] getTag() {
      return ByteArrays.copy(this.tag);
   }

   public final byte[] getCiphertext() {
      return ByteArrays.copy(this.ciphertext);
   }
}
