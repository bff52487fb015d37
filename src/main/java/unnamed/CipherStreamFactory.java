package unnamed;

import java.io.ByteArrayInputStream;

import javax.crypto.Cipher;

public final class CipherStreamFactory implements StreamFactory {
    public final int mode;
    public final Cipher cipher;
    public final Object key;

    public CipherStreamFactory(Object obj, Cipher cipher, int i) {
        this.mode = i;
        this.key = obj;
        this.cipher = cipher;
    }

    /**
     * Every mode value, including unknown ones, gives a CipherStream over the same cipher and
     * input.
     */
    public final CipherStream createStream(ByteArrayInputStream byteArrayInputStream) {
        switch (this.mode) {
            case 0:
                return new CipherStream(byteArrayInputStream, this.cipher);
            case 1:
                return new CipherStream(byteArrayInputStream, this.cipher);
            default:
                return new CipherStream(byteArrayInputStream, this.cipher);
        }
    }
}
