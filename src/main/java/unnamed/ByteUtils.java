/*
 * Provides a shared zero-capacity buffer and writes integers into byte arrays in big-endian order,
 * most significant byte first.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteUtils {
    public static final ByteBuffer EMPTY_BUFFER;

    static {
        ByteBuffer allocate = ByteBuffer.allocate(0);
        EMPTY_BUFFER = allocate;
    }

    /**
     * Writes only to fixed indices 11 and 12. For example, 0x1234 stores 0x12 at input[11] and
     * 0x34 at input[12].
     */
    public static final void writeShort(short value, byte[] input) {
        for (int i = 0; i < 2; i++) {
            input[i + 11] = (byte) (value >>> ((1 - i) * 8));
        }
    }

    public static final void writeLong(int offset, long value, byte[] input) {
        for (int i = 0; i < 8; i++) {
            input[i + offset] = (byte) (value >>> ((7 - i) * 8));
        }
    }
}
