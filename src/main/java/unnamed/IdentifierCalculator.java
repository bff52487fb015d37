package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class IdentifierCalculator {
    public final y60 calculator;

    public IdentifierCalculator(y60 digest) {
        this.calculator = digest;
    }

    /**
     * Digests the bytes of identifier.b.o(). calculator must be an xp2 or the cast fails.
     */
    public final byte[] calculateIdentifier(a92 identifier) {
        byte[] contents = identifier.b.o();
        xp2 digest = (xp2) this.calculator;
        OutputStream stream = digest.e();
        try {
            stream.write(contents);
            stream.close();
        } catch (IOException e) {
            // An IOException is rethrown as yl with a message prefix, and the cause is kept.
            throw new yl(0, k70.g(e, new StringBuilder("unable to calculate identifier: ")), e);
        }
        return digest.l();
    }
}
