package unnamed;

public final class ch1 extends je0 {
    /**
     * Fixed message; as a je0 subtype it is caught wherever je0 is.
     */
    public ch1() {
        super("output buffer too short");
    }
}
