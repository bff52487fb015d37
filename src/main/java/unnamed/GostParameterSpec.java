package unnamed;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;

public final class GostParameterSpec
        implements AlgorithmParameterSpec {
    /**
     * Maps each supported parameter-set OID to an S-box name.
     */
    public static final HashMap sBoxNames;
    static {
        sBoxNames = new HashMap();
        sBoxNames.put(GostObjectIds.PARAM_A, "E-A");
        sBoxNames.put(GostObjectIds.PARAM_B, "E-B");
        sBoxNames.put(GostObjectIds.PARAM_C, "E-C");
        sBoxNames.put(GostObjectIds.PARAM_D, "E-D");
        sBoxNames.put(GostZIds.PARAM_Z, "Param-Z");
    }
    public GostParameterSpec(ObjectIdentifier cipherParams, byte[] iv) {
        // An OID not in the map is rejected before any table lookup.
        final String sBoxName = (String) sBoxNames.get(cipherParams);
        if (sBoxName == null) {
            throw new IllegalArgumentException("unknown OID: " + cipherParams);
        }
        // The name is normalized before the shared table lookup.
        final byte[] tmpSbox = (byte[]) SBoxTables.TABLES.get(NameUtils.normalize(sBoxName));

        // A mapped name with no table fails, and the message lists the accepted names.
        if (tmpSbox == null) {
            throw new IllegalArgumentException("Unknown S-Box - possible types: " +
                    "\"Default\", \"E-Test\", \"E-A\", " +
                    "\"E-B\", \"E-C\", \"E-D\", \"Param-Z\", \"D-Test\", \"D-A\".");
        }
        ByteUtils.copyOf(tmpSbox);
        ByteUtils.copyOf(iv);
    }
}
