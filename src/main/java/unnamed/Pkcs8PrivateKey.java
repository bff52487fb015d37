/*
 * Private key exposed through java.security in PKCS#8 form. The constructor turns a KeyInfo into
 * private key parameters and an algorithm name; getEncoded builds the DER encoding lazily and
 * caches it, and equals and hashCode both work from that encoding so they stay consistent.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class Pkcs8PrivateKey implements PrivateKey, Key {

	public transient AttributeSet keyParams;
	public transient String algorithm;
	/**
	 * Stays null until the first getEncoded call; if encoding fails it remains null and the next
	 * call tries again.
	 */
	public transient byte[] encodedCache;
	public transient PrivateKeyParameters keyInfo;

	public Pkcs8PrivateKey(KeyInfo dIn) throws IOException {
		PrivateKeyParameters params = (PrivateKeyParameters) FileTypeLabels.createPrivateKey(dIn);
		this.keyParams = dIn.attributes;
		this.keyInfo = params;
		this.algorithm = AlgorithmNames.forIdentifier(((DomainParameters) params.parameters).identifier);
	}

	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (obj instanceof Pkcs8PrivateKey) {
			Pkcs8PrivateKey eckey = (Pkcs8PrivateKey) obj;
			return Arrays.equals(this.getEncoded(), eckey.getEncoded());
		} else {
			return false;
		}
	}

	public final String getAlgorithm() {
		return this.algorithm;
	}

	public final byte[] getEncoded() {
		if (this.encodedCache == null) {
			this.encodedCache = getEncodedPrivateKeyInfo(this.keyInfo, this.keyParams);
		}

		return ByteArrays.copy(this.encodedCache);
	}

	public final String getFormat() {
		return "PKCS#8";
	}

	public final int hashCode() {
		return ByteArrays.hash(getEncoded());
	}

	private static byte[] getEncodedPrivateKeyInfo(KeyParameter algId, AttributeSet privKey) {
		// Public key parameters are rejected with IllegalArgumentException rather than encoded.
		if (!algId.isPrivate) {
			throw new IllegalArgumentException("public key found");
		}
		try {
			KeyInfo pki = FileTypeLabels.createPrivateKeyInfo(algId, privKey);
			return pki.getEncoded("DER");
		} catch (Exception e) {
			return null;
		}
	}

}
