/*
 * Derives the shared key-encryption secret for a key-agreement recipient, then unwraps a content
 * key with it. deriveSecret takes one of two paths depending on the algorithm. Ephemeral-key
 * algorithms rebuild the sender's ephemeral public key from the keying material and pass it, with
 * user keying material, in a dedicated key spec. Other algorithms pass a KDF-encoded, raw or
 * absent keying-material spec. Both paths run a single agreement phase and name the secret after
 * the key algorithm, and unwrapKey then uses that secret with a cipher for the wrap algorithm.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.SecretKey;

public final class SecretDeriver implements AgreementRecipient {
    public static final HashSet SUPPORTED_ALGORITHMS;
    /**
     * The three encoding modes are distinct instances. deriveSecret compares mode with MODE_NONE
     * by identity, so only that exact instance triggers encoding on the ephemeral path.
     */
    public static final UkmEncoder MODE_NONE = new UkmEncoder(0);
    public static final UkmEncoder MODE_ONE = new UkmEncoder(1);
    public static final UkmEncoder MODE_TWO = new UkmEncoder(2);
    public CryptoHelper helperFactoryAlias;
    /**
     * Both helper fields point to the same CryptoHelper made in the constructor, and the methods
     * here use helperFactory.
     */
    public CryptoHelper helperFactory;
    public final KeySizeProvider keyInfoCache = new KeySizeProvider();
    public final PrivateKey privateKey;
    /**
     * Caches the algorithm identifier read from the recipient's own encoded private key. It is
     * filled on the first ephemeral derivation and reused afterwards.
     */
    public u2 senderKeyId = null;

    public SecretDeriver(PrivateKey privateKey) {
        this.helperFactoryAlias = this.helperFactory = new CryptoHelper(new DefaultProviderHelper());
        HashSet algorithms = AgreementAlgorithms.EPHEMERAL_KEY_ALGORITHMS;
        this.privateKey = privateKey;
    }

    /**
     * Throws ConfigBase when the agreement algorithm belongs to none of the recognised sets.
     */
    public final SecretKey deriveSecret(u2 algorithmId, u2 keyAlgorithm, PublicKey key, OctetData keyingMaterial, PrivateKey privateKey, UkmEncoder mode) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, ConfigBase {
        HashSet ephemeralSet = AgreementAlgorithms.EPHEMERAL_KEY_ALGORITHMS;
        HashSet ephemeralAlgorithms = AgreementAlgorithms.EPHEMERAL_KEY_ALGORITHMS;
        ObjectId algorithm = algorithmId.a;
        boolean contains = ephemeralAlgorithms.contains(algorithm);
        KeySizeProvider keyInfo = this.keyInfoCache;
        SecretKey secret;
        if (contains) {
            Object paramBytes = keyingMaterial.bytes;
            EphemeralKeyMaterial material;
            // The keying material may already be parsed, may be a raw ASN.1 sequence that is
            // parsed here, or may be null.
            if (paramBytes instanceof EphemeralKeyMaterial) {
                material = (EphemeralKeyMaterial) paramBytes;
            } else {
                if (paramBytes != null) {
                    Asn1Sequence sequence = Asn1Sequence.getInstance(paramBytes);
                    material = new EphemeralKeyMaterial(sequence);
                } else {
                    material = null;
                }
            }

            // The recipient private key's algorithm identifier is later reused as the algorithm of
            // the rebuilt ephemeral public key.
            if (this.senderKeyId == null) {
                this.senderKeyId = PrivateKeyData.getInstance(this.privateKey.getEncoded()).keyAlgorithm;
            }
            u2 senderAlgorithm = this.senderKeyId;
            byte[] ephemeralKeyBytes = material.ephemeralKey.publicKeyData.getOctets();
            BitStringData bitString = new BitStringData((ephemeralKeyBytes));
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Elements go in as algorithm identifier, then key bits, which is the layout
            // X509EncodedKeySpec decodes.
            Asn1VectorBuilder vector = new Asn1VectorBuilder(2);
            // Encodes the ephemeral public key as a SubjectPublicKeyInfo structure
            {
                vector.add(senderAlgorithm);
                vector.add(bitString);
                new DerSequence(vector).encode(new EncodingOutput(stream), true);
            }
            byte[] encodedKey = stream.toByteArray();
            X509EncodedKeySpec spec = new X509EncodedKeySpec(encodedKey);
            PublicKey ephemeralKey = this.helperFactory.createKeyFactory(algorithm).generatePublic(spec);
            KeyAgreement agreement = this.helperFactory.createKeyAgreement(algorithm);
            OctetData added = material.addedKeyingMaterial;
            byte[] userKeyMaterial = null;
            if (added != null) {
                userKeyMaterial = added.bytes;
            }
            // Because this is an identity check on MODE_NONE, other modes pass the added keying
            // material on unencoded.
            if (mode == MODE_NONE) {
                userKeyMaterial = mode.encode(keyAlgorithm, keyInfo.getKeySize(keyAlgorithm), userKeyMaterial);
            }
            // The spec carries the recipient's private key, the rebuilt ephemeral key and the user
            // keying material. doPhase then supplies the key argument as the other party's public
            // key.
            agreement.init(privateKey, new EphemeralKeySpec(privateKey, ephemeralKey, userKeyMaterial));
            agreement.doPhase(key, true);
            // The secret is requested under the key algorithm's identifier string, so the
            // generated key is typed for that algorithm.
            secret = agreement.generateSecret(keyAlgorithm.a.id);
        } else {
            KeyingMaterialSpec params = null;
            KeyAgreement agreement = this.helperFactory.createKeyAgreement(algorithm);
            // For KDF algorithms, the keying material, or null when there is none, is encoded
            // together with the key size of keyAlgorithm. Either way a parameter spec is built.
            if (AgreementAlgorithms.KDF_ALGORITHMS.contains(algorithm)) {
                int keySize = keyInfo.getKeySize(keyAlgorithm);
                if (keyingMaterial != null) {
                    byte[] encoded = mode.encode(keyAlgorithm, keySize, keyingMaterial.bytes);
                    params = new KeyingMaterialSpec(encoded);
                } else {
                    byte[] encoded = mode.encode(keyAlgorithm, keySize, null);
                    params = new KeyingMaterialSpec(encoded);
                }
            } else {
                boolean mqvOrEccCdh = false;
                // The MQV and ECC CDH schemes, and the raw-UKM algorithms below, pass keying
                // material unchanged. With no keying material, params stays null, and the
                // agreement is initialised without parameters.
                if (algorithm.matches(SchemeOids.MQV_SCHEME) || algorithm.matches(SchemeOids.ECC_CDH_SCHEME)) {
                    mqvOrEccCdh = true;
                }
                if (mqvOrEccCdh) {
                    if (keyingMaterial != null) {
                         byte[] materialBytes = keyingMaterial.bytes;
                         params = new KeyingMaterialSpec(materialBytes);
                    }
                } else {
                    if(AgreementAlgorithms.RAW_UKM_ALGORITHMS.contains(algorithm)) {
                        if (keyingMaterial != null) {
                            byte[] materialBytes = keyingMaterial.bytes;
                            params = new KeyingMaterialSpec(materialBytes);
                        }
                    } else {
                        // Any algorithm outside every checked set ends here.
                        String message = "Unknown key agreement algorithm: " + algorithm;
                        throw new ConfigBase(message);
                    }
                }
            }

            agreement.init(privateKey, params);
            agreement.doPhase(key, true);
            secret = agreement.generateSecret(keyAlgorithm.a.id);
        }
        return  secret;
    }

    public final Key unwrapKey(ObjectId wrapAlgorithm, SecretKey key, ObjectId keyAlgorithm, byte[] wrappedKey) throws InvalidKeyException, NoSuchAlgorithmException, ConfigBase {
        Cipher cipher = helperFactory.createCipher(wrapAlgorithm);
        // The wrap cipher is initialised in unwrap mode with the derived secret as its key.
        cipher.init(Cipher.UNWRAP_MODE, key);
        helperFactory.getClass();
        // 3 is Cipher.SECRET_KEY, so the unwrapped bytes come back as a secret key named after
        // keyAlgorithm.
        return cipher.unwrap(wrappedKey, CryptoHelper.getAlgorithmName(keyAlgorithm), 3);
    }

    static {
        HashSet set = new HashSet();
        SUPPORTED_ALGORITHMS = set;
        set.add(AgreementOids.STANDARD_DH);
        SUPPORTED_ALGORITHMS.add(AgreementOids.COFACTOR_DH);
    }
}
