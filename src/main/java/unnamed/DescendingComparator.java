/*
 * A singleton comparator that orders Comparable values from largest to smallest.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Comparator;

public final class DescendingComparator implements Comparator {
    public static final DescendingComparator INSTANCE = new DescendingComparator();

    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        Comparable a2 = (Comparable) a;
        Comparable b2 = (Comparable) b;
        Intrinsics.checkNotNullParameter(a2, "a");
        Intrinsics.checkNotNullParameter(b2, "b");
        // The arguments are swapped, so compare(1, 2) returns 2.compareTo(1), a positive number,
        // and 2 sorts first.
        return b2.compareTo(a2);
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        // Reversing a descending order gives ascending natural order.
        return ComparisonsKt.naturalOrder();
    }
}
