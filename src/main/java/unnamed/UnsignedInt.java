/*
 * Holds an int read as an unsigned 32-bit value; equality and hashing use the raw bits.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedInt implements Comparable {
    public final int value;

    public UnsignedInt(int i) {
        this.value = i;
    }

    public boolean equals(Object obj) {
        return (obj instanceof UnsignedInt) && this.value == ((UnsignedInt) obj).value;
    }

    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    public String toString() {
        // Masking the widened value gives a number from 0 to 4294967295, so -1 prints as
        // 4294967295.
        return String.valueOf(((long) this.value) & 4294967295L);
    }

    @Override
    public int compareTo(Object obj) {
        // Flipping the sign bit maps unsigned order onto signed order: 1 becomes -2147483647 and
        // -1 becomes 2147483647, so 1 sorts before 4294967295.
        return Intrinsics.compare(this.value ^ Integer.MIN_VALUE, ((UnsignedInt) obj).value ^ Integer.MIN_VALUE);
    }
}
