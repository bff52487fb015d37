/*
 * Parameter spec for GOST 28147-89 built from a cipher-parameter OID and an IV. The constructor
 * maps the OID to an S-box name through a fixed table and requires the engine to return an S-box
 * for that name.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import org.bouncycastle.asn1.rosstandart.RosstandartObjectIdentifiers;
import org.bouncycastle.crypto.engines.GOST28147Engine;
import org.bouncycastle.util.Arrays;

public final class GostParameterSpec
        implements AlgorithmParameterSpec {
    /**
     * Five entries: the four CryptoPro parameter-set OIDs map to E-A through E-D, and the TC26 Z
     * OID maps to Param-Z. Any other OID is rejected by the constructor.
     */
    public static final HashMap sBoxNames;
    static {
        sBoxNames = new HashMap();
        sBoxNames.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_A_ParamSet, "E-A");
        sBoxNames.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_B_ParamSet, "E-B");
        sBoxNames.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_C_ParamSet, "E-C");
        sBoxNames.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_D_ParamSet, "E-D");
        sBoxNames.put(RosstandartObjectIdentifiers.id_tc26_gost_28147_param_Z, "Param-Z");
    }
    public GostParameterSpec(ASN1ObjectIdentifier cipherParams, byte[] iv) {
        // Lookup relies on ASN1ObjectIdentifier equality. A null OID finds no entry here and is
        // reported as an unknown OID.
        final String sBoxName = (String) sBoxNames.get(cipherParams);
        if (sBoxName == null) {
            throw new IllegalArgumentException("unknown OID: " + cipherParams);
        }
        final byte[] tmpSbox = GOST28147Engine.getSBox(sBoxName);

        // A name that passed the table lookup still fails here if GOST28147Engine.getSBox returns
        // null for it.
        if (tmpSbox == null) {
            throw new IllegalArgumentException("Unknown S-Box - possible types: " +
                    "\"Default\", \"E-Test\", \"E-A\", " +
                    "\"E-B\", \"E-C\", \"E-D\", \"Param-Z\", \"D-Test\", \"D-A\".");
        }
        Arrays.clone(tmpSbox);
        Arrays.clone(iv);
    }
}
