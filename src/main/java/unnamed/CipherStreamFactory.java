/*
 * Wraps a byte array stream in a Bouncy Castle CipherInputStream driven by the held Cipher, so
 * bytes read from the result pass through that cipher.
 */
package unnamed;

import java.io.ByteArrayInputStream;

import javax.crypto.Cipher;
import org.bouncycastle.jcajce.io.CipherInputStream;

public final class CipherStreamFactory {
    public final int mode;
    public final Cipher cipher;
    public final Object key;

    public CipherStreamFactory(Object obj, Cipher cipher, int i) {
        this.mode = i;
        this.key = obj;
        this.cipher = cipher;
    }

    public final CipherInputStream createStream(ByteArrayInputStream byteArrayInputStream) {
        // Modes 0 and 1 and any other value each build a new stream over the given input with the
        // same cipher. The caller must initialise that cipher before reading.
        switch (this.mode) {
            case 0:
                return new CipherInputStream(byteArrayInputStream, this.cipher);
            case 1:
                return new CipherInputStream(byteArrayInputStream, this.cipher);
            default:
                return new CipherInputStream(byteArrayInputStream, this.cipher);
        }
    }
}
