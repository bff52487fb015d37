/*
 * Holds two untyped slots, primary and secondary, whose types depend on which constructor ran, and
 * puts several unrelated roles on top of them. Kind 4 reads SAX-style attributes from a buffer.
 * Kind 12 chains an array of Signature objects behind one output stream and later checks an ASN.1
 * sequence of signature values against them. Kind 14 exposes key bytes, algorithm and attributes
 * from either an envelope or key info, and kind 0 pairs a log folder with a LogSender for upload
 * and pruning. Other methods cast the slots as a password and factory, a public key and verifier
 * factory, or a result channel.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from toString, methods cast the slots without checking kind. Callers must use only the
 * methods that match the constructor they used. Any other call throws ClassCastException, or
 * NullPointerException when the slot is null.
 */
public final class CipherEnvelope implements AttributeSource, AttributeReader, SignatureVerifier, EnvelopeHandler {
    /**
     * Set once by each constructor: 0 for the log folder, 4 for the attribute buffer, 9 for the
     * DER pair, 12 for the signature array, 13 for a key with its algorithm and 14 for envelope or
     * key info. Three constructors take kind from the caller, and toString treats only 2
     * specially.
     */
    public final int kind;
    /**
     * Public and mutable; its type is fixed by the constructor, for example File, Signature[],
     * PublicKey, a char[] password or a ResultChannel.
     */
    public Object primary;
    public Object secondary;

    public CipherEnvelope(int kind) {
        this.kind = kind;
        // Only kind 4 gets a fresh AttributeBuffer, which the attribute getters below read as
        // SaxAttributes; any other kind leaves both slots null.
        if (kind == 4) {
            this.primary = new AttributeBuffer(null);
        }
    }

    @Override
    public final int getLength() {
        return ((SaxAttributes) this.primary).getLength();
    }

    @Override
    public final String getLocalName(int i) {
        // Local names and namespace URIs are always empty, so only the qualified name from
        // getQName identifies an attribute.
        return "";
    }

    @Override
    public final String getQName(int i) {
        // Interning lets callers compare the returned name, and the type below, by identity.
        return ((SaxAttributes) this.primary).getName(i).intern();
    }

    @Override
    public final String getType(int i) {
        return ((SaxAttributes) this.primary).getType(i).intern();
    }

    @Override
    public final String getURI(int i) {
        return "";
    }

    @Override
    public final String getValue(int i) {
        return ((SaxAttributes) this.primary).getValue(i);
    }

    @Override
    public final String getValue(String name) {
        return ((SaxAttributes) this.primary).getValue(name);
    }

    /**
     * Stores both slots unchecked; the types given must match the methods that will later be
     * called.
     */
    public CipherEnvelope(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final boolean isTrusted() {
        return false;
    }

    /**
     * Kind 14 sets one slot and leaves the other null. getKeyBytes, getAlgorithmId and
     * getCertificate test primary first and fall back to the AsymmetricKeyInfo in secondary.
     */
    public CipherEnvelope(PrimaryEnvelope primaryEnvelope) {
        this.kind = 14;
        this.primary = primaryEnvelope;
        this.secondary = null;
    }

    public CipherEnvelope(AsymmetricKeyInfo asymmetricKeyInfo) {
        this.kind = 14;
        this.secondary = asymmetricKeyInfo;
        this.primary = null;
    }

    /**
     * Same as the three-argument constructor above, but the slots come in reverse order, kind
     * comes last and primary must be Serializable.
     */
    public CipherEnvelope(Object secondary, Serializable primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 0: primary is the log folder and secondary the LogSender that deleteOldLogs uses.
     */
    public CipherEnvelope(String path, LogSender logSender) {
        this.kind = 0;
        this.primary = null;
        this.secondary = null;
        this.primary = new File(path);
        this.secondary = logSender;
    }

    /**
     * Key.getEncoded returns null for keys without an encoding, so secondary then holds the Key
     * itself instead of its bytes; readers must handle both types.
     */
    public CipherEnvelope(Key key, AlgorithmIdentifier algorithmIdentifier) {
        this.kind = 13;
        byte[] bytes = key.getEncoded();
        this.secondary = bytes != null ? bytes : key;
        this.primary = algorithmIdentifier;
    }

    /**
     * Reads at most two DER objects. The first is re-encoded into a CertificateWrapper; a second,
     * if readObject returns one, becomes a VerifierStream, otherwise secondary is null. Nothing
     * after the second object is read.
     */
    public CipherEnvelope(byte[] bytes) throws IOException {
        this.kind = 9;
        DerReader reader = new DerReader(bytes);
        this.primary = new CertificateWrapper(reader.readObject().getEncoded());
        BaseEncoder next = reader.readObject();
        if (next != null) {
            this.secondary = new VerifierStream(next.getEncoded());
        } else {
            this.secondary = null;
        }
    }

    /**
     * Null entries are skipped, and an array with no non-null Signature, including an empty one,
     * throws SetupException. The first non-null one is wrapped alone, and each later one is joined
     * to the stream built so far by a MultiOutputStream. For [null, A, null, B] the loop wraps A
     * at index 1, skips index 2, builds Multi(wrap A, wrap B) at index 3 and returns when the
     * index reaches 4.
     */
    public CipherEnvelope(Signature[] signatures) throws SetupException {
        this.kind = 12;
        this.primary = signatures;
        int i = 0;
        while (i < signatures.length && signatures[i] == null) {
            i++;
        }
        if (i == signatures.length) {
            throw new SetupException();
        }
        OutputStream wrapSignature = StreamHelper.wrapSignature(signatures[i]);
        while (true) {
            this.secondary = wrapSignature;
            do {
                i++;
                if (i == signatures.length) {
                    return;
                }
            } while (signatures[i] == null);
            // Nesting grows to the left: three signatures a, b, c give Multi(Multi(a, b), c).
            wrapSignature = new MultiOutputStream((OutputStream) this.secondary, StreamHelper.wrapSignature(signatures[i]));
        }
    }

    /**
     * Sends a description of one finished log through the LogSender, then deletes files from the
     * front of the name-sorted list. The picked file is the newest, or the one before it when the
     * newest is today's. For a, b and today's log, b is sent and then a and b are deleted, or only
     * a if sending fails.
     */
    public static void deleteOldLogs(CipherEnvelope cipherEnvelope) throws JSONException {
        // Locking on the envelope stops two calls on the same envelope from sending and deleting
        // the same files at once.
        synchronized (cipherEnvelope) {
            File file = (File) cipherEnvelope.primary;
            if (file != null && file.exists() && file.isDirectory()) {
                // An empty folder returns without sending anything.
                if (file.list().length == 0) {
                    return;
                }
                ArrayList names = new ArrayList();
                for (String name : file.list()) {
                    names.add(name);
                }
                Collections.sort(names);
                String latest = (String) names.get(names.size() - 1);
                int size = names.size();
                // today's log is still being written, so the one before it is sent instead
                if (latest.equals(new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime()) + ".log")) {
                    // If today's file is the only one, nothing is sent or deleted.
                    if (names.size() < 2) {
                        return;
                    }
                    latest = (String) names.get(names.size() - 2);
                    // Lowering size keeps today's file out of the delete loop.
                    size--;
                }
                String describe = FileTypeLabels.describe(file.getAbsolutePath(), latest);
                JSONObject json = new JSONObject();
                String payload = "";
                // If building the JSON throws, payload keeps its initial value and is still passed
                // to send.
                try {
                    json.put("type", "id");
                    json.put("error", describe);
                    payload = json.toString();
                } catch (Exception ignored) {
                }
                // A failed send lowers size again, so the picked file, which is the last one in
                // the delete range, is kept.
                if (!((LogSender) cipherEnvelope.secondary).send(payload)) {
                    size--;
                }
                for (int i = 0; i < size; i++) {
                    new File(file, (String) names.get(i)).delete();
                }
            }
        }
    }

    @Override
    public final boolean verifySignatures(byte[] bytes) {
        try {
            Asn1Sequence sequence = Asn1Sequence.parse(bytes);
            boolean failed = false;
            for (int i = 0; i != sequence.size(); i++) {
                Signature[] signatures = (Signature[]) this.primary;
                if (signatures[i] != null && !signatures[i].verify(SignatureBits.fromElement(sequence.getObjectAt(i)).getBytes())) {
                    failed = true;
                }
            }
            return !failed;
        } catch (SignatureException e) {
            throw new CryptoException(1, "exception obtaining signature: " + e.getMessage(), e);
        }
    }

    @Override
    public final CertificateWrapper getKeyInfo() {
        // Always null for every kind.
        return null;
    }

    @Override
    public final SignatureVerifier createVerifier(AlgorithmIdentifier algorithmIdentifier) throws SetupException {
        if (algorithmIdentifier.algorithm.matches(PublicKeyOids.KEY_TYPE)) {
            return SignatureVerifierFactory.verifierFor((SignatureVerifierFactory) this.secondary, algorithmIdentifier, (PublicKey) this.primary);
        }
        Signature signatureFor = ((SignatureVerifierFactory) this.secondary).signatureFor(algorithmIdentifier, (PublicKey) this.primary);
        SignatureVerifierFactory signatureVerifierFactory = (SignatureVerifierFactory) this.secondary;
        PublicKey publicKey = (PublicKey) this.primary;
        Signature signature = null;
        // Any failure in looking up or initialising the second verifier is swallowed. Because
        // initVerify runs before the assignment, a throwing initVerify also leaves signature null.
        try {
            Signature verifier = signatureVerifierFactory.factory.getVerifier(algorithmIdentifier);
            if (verifier != null) {
                verifier.initVerify(publicKey);
            }
            signature = verifier;
        } catch (Exception ignored) {
        }
        // With a second verifier both are wrapped in a DualVerifier; otherwise only the main
        // Signature goes into a VerifierStream.
        if (signature != null) {
            return new DualVerifier(algorithmIdentifier, signatureFor, signature);
        }
        return new VerifierStream(algorithmIdentifier, signatureFor);
    }

    @Override
    public final OutputStream getOutputStream() {
        // For the signature-array constructor this is the MultiOutputStream chain built there over
        // the non-null Signatures.
        return (OutputStream) this.secondary;
    }

    /**
     * Requires primary to be a ResultChannel and secondary a String, which is posted under
     * "random" along with success, code and status. If building the object throws JSONException,
     * nothing is posted.
     */
    public final void sendResult(boolean success, JSONObject code, String status) {
        try {
            ((ResultChannel) this.primary).post(new JSONObject().put("success", success).put("random", (String) this.secondary).put("code", code).put("status", status));
        } catch (JSONException ignored) {
        }
    }

    @Override
    public final String toString() {
        // Only kind 2 has its own form, and it needs both slots to be Strings or null; any other
        // type throws ClassCastException.
        switch (this.kind) {
            case 2:
                return String.format("<Letter envelop=%s body=%s>", (String) this.primary, (String) this.secondary);
            default:
                return super.toString();
        }
    }

    public final boolean hasValue() {
        // True whenever secondary holds a Boolean, even Boolean.FALSE; only null gives false.
        return ((Boolean) this.secondary) != null;
    }

    /**
     * Requires primary to be the password as char[] and secondary a FactoryHolder. There are three
     * branches: OIDs in pbes2Oids, OIDs whose identifier starts with the PKCS#12 PBE prefix, and
     * OIDs in pkcs12Oids. Any other OID throws UnknownAlgorithmException. IO and security failures
     * become SetupException naming the OID.
     */
    public final CipherStreamFactory createDecryptor(AlgorithmIdentifier algorithmIdentifier) throws SetupException {
        try {
            ObjectIdentifier objectIdentifier = algorithmIdentifier.algorithm;
            boolean contains = PbeAlgorithms.pbes2Oids.contains(objectIdentifier);
            Pbes2Params pbes2Params = null;
            Pkcs12Params pkcs12Params = null;
            PbeParams pbeParams = null;
            ASN1Encodable parameters = algorithmIdentifier.parameters;
            Cipher cipher;
            if (contains) {
                // Parameters arrive either already decoded or as an encoded sequence to parse.
                if (parameters instanceof Pbes2Params) {
                    pbes2Params = (Pbes2Params) parameters;
                } else if (parameters != null) {
                    pbes2Params = new Pbes2Params(Asn1Sequence.parse(parameters));
                }
                KeyDerivationFunc keyDerivationFunc = pbes2Params.keyDerivationFunc;
                EncryptionScheme encryptionScheme = pbes2Params.encryptionScheme;
                Pbkdf2Params pbkdf2Params = (Pbkdf2Params) keyDerivationFunc.algorithm.parameters;
                int iterationCount = pbkdf2Params.iterationCount.getValue().intValue();
                byte[] salt = StreamHelper.copyBytes(pbkdf2Params.salt.bytes);
                AlgorithmIdentifier scheme = encryptionScheme.algorithm;
                String schemeId = scheme.algorithm.identifier;
                AlgorithmIdentifier prf = pbkdf2Params.prf;
                // An absent PRF falls back to Pbkdf2Params.DEFAULT_PRF.
                AlgorithmIdentifier effectivePrf = prf != null ? prf : Pbkdf2Params.DEFAULT_PRF;
                // the default PRF needs no explicit PRF when deriving the key
                boolean defaultPrf = effectivePrf == null || effectivePrf.algorithm.matches(Pkcs5Oids.DEFAULT_PRF_ALGORITHM);
                // Both derivations take the scheme OID string, password, salt and iteration count;
                // the explicit-PRF branch passes the same effective PRF worked out above.
                SecretKeySpec keySpec = defaultPrf
                        ? PbeAlgorithms.deriveKey(((FactoryHolder) this.secondary).factory, schemeId, (char[]) this.primary, salt, iterationCount)
                        : PbeAlgorithms.deriveKeyWithPrf(((FactoryHolder) this.secondary).factory, schemeId, (char[]) this.primary, salt, iterationCount, prf == null ? Pbkdf2Params.DEFAULT_PRF : prf);
                Factory factory = ((FactoryHolder) this.secondary).factory;
                ObjectIdentifier schemeAlgorithm = scheme.algorithm;
                // The cipher name is looked up from the scheme OID and falls back to the OID's
                // dotted identifier when it is unmapped; the other two branches do the same.
                String cipherName = (String) PbeAlgorithms.cipherNameMap.get(schemeAlgorithm);
                cipher = factory.getCipher(cipherName == null ? schemeAlgorithm.identifier : cipherName);
                // The scheme's parameters are DER-encoded and loaded into AlgorithmParameters for
                // the scheme, so the cipher receives them at init together with the derived key.
                AlgorithmParameters algorithmParameters = ((FactoryHolder) this.secondary).factory.getAlgorithmParameters(schemeId);
                algorithmParameters.init(scheme.parameters.toASN1Primitive().getEncoded());
                cipher.init(Cipher.DECRYPT_MODE, keySpec, algorithmParameters);
            } else {
                boolean startsWith = objectIdentifier.identifier.startsWith("1.2.840.113549.1.12.1.");
                String algorithmName = objectIdentifier.identifier;
                Key key;
                if (startsWith) {
                    if (parameters instanceof Pkcs12Params) {
                        pkcs12Params = (Pkcs12Params) parameters;
                    } else if (parameters != null) {
                        pkcs12Params = new Pkcs12Params(Asn1Sequence.parse(parameters));
                    }
                    Factory factory = ((FactoryHolder) this.secondary).factory;
                    String cipherName = (String) PbeAlgorithms.cipherNameMap.get(objectIdentifier);
                    cipher = factory.getCipher(cipherName != null ? cipherName : algorithmName);
                    char[] password = (char[]) this.primary;
                    byte[] salt = pkcs12Params.salt.bytes;
                    int iterationCount = pkcs12Params.iterationCount.getValue().intValue();
                    // Salt and iteration count go into the key object, since cipher.init below is
                    // given no separate parameters.
                    key = new Pkcs12Key(password, iterationCount, salt);
                } else {
                    if (!PbeAlgorithms.pkcs12Oids.contains(objectIdentifier)) {
                        throw new UnknownAlgorithmException("Unknown algorithm: " + objectIdentifier);
                    }
                    if (parameters instanceof PbeParams) {
                        pbeParams = (PbeParams) parameters;
                    } else if (parameters != null) {
                        pbeParams = new PbeParams(Asn1Sequence.parse(parameters));
                    }
                    Factory factory = ((FactoryHolder) this.secondary).factory;
                    String cipherName = (String) PbeAlgorithms.cipherNameMap.get(objectIdentifier);
                    cipher = factory.getCipher(cipherName != null ? cipherName : algorithmName);
                    char[] password = (char[]) this.primary;
                    TaggedValue taggedValue = new TaggedValue(this, 15);
                    byte[] salt = pbeParams.salt.bytes;
                    int iterationCount = pbeParams.iterationCount.getValue().intValue();
                    // The remaining listed PBE OIDs follow the same pattern, with the key built as
                    // a PbeKey.
                    key = new PbeKey(password, taggedValue, salt, iterationCount);
                }
                // Both non-PBES2 branches initialise the cipher with the key alone.
                cipher.init(Cipher.DECRYPT_MODE, key);
            }
            // The initialised cipher is returned in a CipherStreamFactory tied to this envelope,
            // in decrypt mode.
            return new CipherStreamFactory(this, cipher, Cipher.DECRYPT_MODE);
        } catch (IOException e) {
            throw new SetupException(algorithmIdentifier.algorithm + " not available: " + e.getMessage(), e);
        } catch (GeneralSecurityException e) {
            throw new SetupException(algorithmIdentifier.algorithm + " not available: " + e.getMessage(), e);
        }
    }

    public final byte[] getKeyBytes() {
        PrimaryEnvelope primaryEnvelope = (PrimaryEnvelope) this.primary;
        if (primaryEnvelope != null) {
            // The envelope's data array is returned as stored; the key-info case passes through
            // StreamHelper.copyBytes.
            return primaryEnvelope.data.bytes;
        }
        return StreamHelper.copyBytes(((AsymmetricKeyInfo) this.secondary).keyData);
    }

    public final AlgorithmIdentifier getAlgorithmId() {
        // A set envelope always reports AlgorithmOids.DEFAULT; otherwise the key info's own
        // algorithm is returned.
        if (((PrimaryEnvelope) this.primary) != null) {
            return new AlgorithmIdentifier(AlgorithmOids.DEFAULT);
        }
        return ((AsymmetricKeyInfo) this.secondary).algorithm;
    }

    public final AttributeTable getCertificate() {
        // Returns the attribute table of whichever slot is set, the envelope first.
        PrimaryEnvelope primaryEnvelope = (PrimaryEnvelope) this.primary;
        if (primaryEnvelope != null) {
            return primaryEnvelope.attributes;
        }
        return ((AsymmetricKeyInfo) this.secondary).attributes;
    }
}
