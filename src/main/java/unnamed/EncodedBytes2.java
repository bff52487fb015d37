/*
 * Encoded block for a given tag that stores the array ByteArrays.copy returns for the input bytes.
 */
package unnamed;

public final class EncodedBytes2 extends EncodedBlockBase {
    public final byte[] bytes;

    public EncodedBytes2(Asn1Tag tag, byte[] bytes) {
        super(tag, true);
        this.bytes = ByteArrays.copy(bytes);
    }
}
