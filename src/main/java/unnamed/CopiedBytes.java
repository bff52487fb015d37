/*
 * Stores the given bytes, passed through ByteUtils.copyOf, on top of EncodedBlockBase with its
 * flag set to false.
 */
package unnamed;

public final class CopiedBytes extends EncodedBlockBase {
    public CopiedBytes(OwnerContinuation cg, byte[] bytes) {
        super(cg, false);
        this.bytes = ByteUtils.copyOf(bytes);
    }

    public final byte[] bytes;

}
