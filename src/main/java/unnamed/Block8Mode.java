/*
 * Defines a field-less PaperFormat value. Its equals accepts any Block8Mode instance, so hashCode
 * returns one fixed constant to stay consistent with it, and toString yields "B8".
 */
package unnamed;

public final class Block8Mode extends PaperFormat {
    public static final Block8Mode INSTANCE = new Block8Mode();

    public Block8Mode() {
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
           return true;
        }

        if(!(obj instanceof Block8Mode)) {
           return false;
        }

        Block8Mode other = (Block8Mode) obj;

        return true;
    }

    @Override
    public final int hashCode() {
        return -1117333748;
    }

    @Override
    public final String toString() {
        return "B8";
    }
}
