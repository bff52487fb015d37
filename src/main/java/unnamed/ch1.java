package unnamed;

public final class ch1 extends org.bouncycastle.crypto.DataLengthException {
    /**
     * Fixed message; as a DataLengthException it is caught wherever that is.
     */
    public ch1() {
        super("output buffer too short");
    }
}
