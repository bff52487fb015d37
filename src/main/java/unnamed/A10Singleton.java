package unnamed;

public final class A10Singleton extends PaperFormat {
    public static final A10Singleton INSTANCE = new A10Singleton();

    /**
     * Every A10Singleton equals every other, so hashCode returns one fixed constant.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof A10Singleton;
    }

    @Override
    public final int hashCode() {
        return -277608950;
    }

    @Override
    public final String toString() {
        return "A10";
    }
}
