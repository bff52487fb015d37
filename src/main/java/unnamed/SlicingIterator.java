/*
 * Wraps another iterator in one of three read-only views chosen by the constructor: each item
 * paired with its position, the items after skipping a given number, or at most a given number of
 * items. remaining serves as the position counter in the first mode and as the skip or take count
 * in the others. remove always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SlicingIterator implements Iterator, KMappedMarker {
    public int remaining;
    public final Iterator source;
    public final int mode;

    public SlicingIterator(Iterator iterator) {
        mode = 0;
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        source = iterator;
    }

    /**
     * Drop mode: with count 2 over a, b, c, d it yields c and d. The skipping happens lazily, in
     * the first hasNext or next call.
     */
    public SlicingIterator(SliceSource slice) {
        mode = 1;
        source = slice.items.iterator();
        remaining = slice.count;
    }

    /**
     * Take mode: with count 2 over a, b, c, d it yields a and b. The int argument only selects
     * this constructor.
     */
    public SlicingIterator(SliceSource slice, int unused) {
        mode = 2;
        remaining = slice.count;
        source = slice.items.iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                return source.hasNext();
            case 1:
                while (remaining > 0) {
                    if (!source.hasNext()) break;
                    source.next();
                    remaining--;
                }
                return source.hasNext();
            default:
                // A zero count reports no more items even while the source still has some.
                return remaining > 0 && source.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                int i = remaining;
                remaining = i + 1;
                // After Integer.MAX_VALUE items the counter wraps to negative and
                // throwIndexOverflow is called; throw null makes sure no negative index is ever
                // returned, even if that call returns.
                if (i < 0) {
                    FileTypeLabels.throwIndexOverflow();
                    throw null;
                }
                return new IndexedValue(i, source.next());
            case 1:
                while (remaining > 0) {
                    if (!source.hasNext()) break;
                    source.next();
                    remaining--;
                }
                return source.next();
            default:
                if (remaining == 0) {
                    // With count left, an exhausted source still fails inside source.next().
                    throw new NoSuchElementException();
                }
                remaining--;
                return source.next();
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
