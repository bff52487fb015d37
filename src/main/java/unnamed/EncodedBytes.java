package unnamed;

/**
 * Single byte block built from decoding parameters; the base receives false.
 */
public final class EncodedBytes extends EncodedBlockBase {
    public EncodedBytes(DecodingParams dk, byte[] bytes) {
        super(dk, false);
        this.bytes = ByteUtils.copyOf(bytes);
    }

    public final byte[] bytes;
}
