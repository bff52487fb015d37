/*
 * Builds private CMCE key parameters whose bytes are the five given arrays joined in argument
 * order into one buffer.
 */
package unnamed;

import org.bouncycastle.pqc.crypto.cmce.CMCEKeyParameters;
import org.bouncycastle.pqc.crypto.cmce.CMCEParameters;

public final class ConcatenatedBytes extends CMCEKeyParameters {
    public ConcatenatedBytes(CMCEParameters ek, byte[] first, byte[] second, byte[] third, byte[] fourth, byte[] fifth) {
        // true marks these parameters as private key material. A null part makes the length sum on
        // the next line throw NullPointerException before anything is copied.
        super(true, ek);
        // All five parts are stored back to back in one buffer.
        this.bytes = new byte[first.length + second.length + third.length + fourth.length + fifth.length];
        System.arraycopy(first, 0, this.bytes, 0, first.length);
        int srcPos0 = first.length;
        // Each destination offset is the previous offset plus the previous part's length. For
        // example, lengths 2, 3, 4, 5 and 6 place the parts at 0, 2, 5, 9 and 14 in a 20-byte
        // buffer.
        int destPos1 = 0 + srcPos0;
        System.arraycopy(second, 0, this.bytes, destPos1, second.length);
        int srcPos2 = second.length;
        int destPos3 = destPos1 + srcPos2;
        System.arraycopy(third, 0, this.bytes, destPos3, third.length);
        int srcPos4 = third.length;
        int destPos5 = destPos3 + srcPos4;
        System.arraycopy(fourth, 0, this.bytes, destPos5, fourth.length);
        int srcPos6 = fourth.length;
        System.arraycopy(fifth, 0, this.bytes, destPos5 + srcPos6, fifth.length);
    }

    public final byte[] bytes;
}
