package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.CertRuntimeException;
import org.bouncycastle.operator.DigestCalculator;

public final class IdentifierCalculator {
    public final DigestCalculator calculator;

    public IdentifierCalculator(DigestCalculator digest) {
        this.calculator = digest;
    }

    /**
     * Digests the bytes of the public key data with calculator.
     */
    public final byte[] calculateIdentifier(SubjectPublicKeyInfo identifier) {
        byte[] contents = identifier.getPublicKeyData().getBytes();
        DigestCalculator digest = this.calculator;
        OutputStream stream = digest.getOutputStream();
        try {
            stream.write(contents);
            stream.close();
        } catch (IOException e) {
            // An IOException is rethrown as yl with a message prefix, and the cause is kept.
            throw new CertRuntimeException("unable to calculate identifier: " + e.getMessage(), e);
        }
        return digest.getDigest();
    }
}
