package unnamed;

public final class OutputLengthException extends org.bouncycastle.crypto.DataLengthException {
    /**
     * Fixed message; as a DataLengthException it is caught wherever that is.
     */
    public OutputLengthException() {
        super("output buffer too short");
    }
}
