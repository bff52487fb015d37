/*
 * Parameter set pairing a name with a log N degree that must lie in 1..10; the two shared sets, c
 * and d, use degrees 9 and 10.
 */
package unnamed;

public final class FalconParameters {
    public static final FalconParameters c;
    public static final FalconParameters d;
    public final String a;
    public final int b;

    public FalconParameters(String name, int logN) {
        super();
        // A value outside 1..10, such as 0 or 11, throws before any field is set.
        if (logN < 1 || logN > 10) {
            throw new IllegalArgumentException("Log N degree should be between 1 and 10");
        } else {
            this.a = name;
            this.b = logN;
        }
    }

    static {
        FalconParameters params512 = new FalconParameters("falcon-512", 9);

        c = params512;
        FalconParameters params1024 = new FalconParameters("falcon-1024", 10);

        d = params1024;
    }
}
