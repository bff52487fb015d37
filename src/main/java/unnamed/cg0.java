package unnamed;

public final class cg0 {
    public static final cg0 c;
    public static final cg0 d;
    public final String a;
    public final int b;

    public cg0(String name, int logN) {
        super();
        // logN must be 1 to 10; the presets pair 9 with 512 and 10 with 1024, that is 2 to the
        // power logN.
        if (logN < 1 || logN > 10) {
            throw new IllegalArgumentException("Log N degree should be between 1 and 10");
        } else {
            this.a = name;
            this.b = logN;
        }
    }

    static {
        cg0 params512 = new cg0("falcon-512", 9);

        c = params512;
        cg0 params1024 = new cg0("falcon-1024", 10);

        d = params1024;
    }
}
