package unnamed;

public final class IntPair implements i12 {
    public final int second;
    public final int first;

    /**
     * Holds two ints; the constructor takes first before second.
     */
    public IntPair(int first, int second) {
        this.second = second;
        this.first = first;
    }
}
