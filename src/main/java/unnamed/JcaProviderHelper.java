/*
 * Looks up JCA engine objects of seven kinds from one named security provider, and also serves as
 * a tagged label whose toString depends on kind. Each getter calls that engine's getInstance with
 * the algorithm and the current provider name. A provider that is not installed makes every lookup
 * fail.
 */
package unnamed;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;

public class JcaProviderHelper {
    /**
     * 0 from the one-argument constructor, otherwise the caller's value; only toString reads it.
     */
    public final int kind;
    /**
     * Public and not final, so a change affects every later lookup.
     */
    public String provider;

    public JcaProviderHelper(String provider) {
        this.kind = 0;
        this.provider = provider;
    }

    public final MessageDigest getMessageDigest(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        // NoSuchProviderException means the provider is not installed, and
        // NoSuchAlgorithmException means it lacks the algorithm; a null provider name gives
        // IllegalArgumentException.
        return MessageDigest.getInstance(algorithm, this.provider);
    }

    public final Cipher getCipher(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException {
        // Takes a full transformation such as AES/CBC/PKCS5Padding; an unsupported padding throws
        // NoSuchPaddingException.
        return Cipher.getInstance(algorithm, this.provider);
    }

    public final KeyAgreement getKeyAgreement(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return KeyAgreement.getInstance(algorithm, this.provider);
    }

    public final AlgorithmParameters getAlgorithmParameters(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return AlgorithmParameters.getInstance(algorithm, this.provider);
    }

    public final SecretKeyFactory getSecretKeyFactory(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return SecretKeyFactory.getInstance(algorithm, this.provider);
    }

    public final Signature getSignature(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return Signature.getInstance(algorithm, this.provider);
    }

    public final KeyFactory getKeyFactory(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return KeyFactory.getInstance(algorithm, provider);
    }

    public JcaProviderHelper(String provider, int phase) {
        this.kind = phase;
        this.provider = provider;
    }

    @Override
    public final String toString() {
        // With provider X, kind 0 prints Phase('X'), kind 1 prints <X>, and any other kind falls
        // back to Object.toString.
        switch (this.kind) {
            case 0:
                return "Phase('" + this.provider + "')";
            case 1:
                return "<" + this.provider + '>';
            default:
                return super.toString();
        }
    }
}
