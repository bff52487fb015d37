/*
 * Lazily filters a source iterator and never supports removal. When built from a FilterSequence,
 * it skips source items until the predicate's Boolean result equals matchValue. When built from a
 * FilterNotSequence, it reads one source item per step and ends the iteration at the first item
 * the predicate rejects. The state field caches one lookahead item: hasNext fills it and next
 * hands it out and clears it.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, ReadOnlyMarker {
    /**
     * Holds the lookahead item only while state is 1. It is set to null again as soon as next
     * returns it.
     */
    public Object nextItem;
    /**
     * 0 means FilterSequence and 1 means FilterNotSequence. Each switch treats every nonzero value
     * the same as 1.
     */
    public final int type;
    public final ItemSequence sequence;
    public final Iterator iterator;
    // -1: next item not computed yet, 0: no more items, 1: next item ready
    public int state;

    public FilteringIterator(FilterSequence filterSequence) {
        this.type = 0;
        this.sequence = filterSequence;
        this.iterator = filterSequence.source.iterator();
        this.state = -1;
    }

    public FilteringIterator(FilterNotSequence filterNotSequence) {
        this.type = 1;
        this.sequence = filterNotSequence;
        this.iterator = ((ItemSequence) filterNotSequence.source).iterator();
        this.state = -1;
    }

    /**
     * Sets state to 1 with nextItem filled, or to 0 when the source has nothing more to offer.
     * Example: type 0, matchValue false, source [a, b], predicate a→true and b→false. One call
     * skips a and stores b.
     */
    public final void computeNext() {
        int found = 1;
        ItemSequence sequence = this.sequence;
        Iterator iterator = this.iterator;
        switch (this.type) {
            case 0:
                while (true) {
                    if (!iterator.hasNext()) {
                        found = 0;
                        break;
                    }
                    Object obj = iterator.next();
                    FilterSequence filterSequence = (FilterSequence) sequence;
                    // The predicate result is cast to Boolean, so a predicate returning anything
                    // else fails here with ClassCastException.
                    if (((Boolean) filterSequence.predicate.invoke(obj)).booleanValue() == filterSequence.matchValue) {
                        this.nextItem = obj;
                        break;
                    }
                }
                this.state = found;
                return;
            default:
                // Only one source item is examined, and the first rejected item ends the
                // iteration. Example: with predicate x > 0 over [3, -1, 5], only 3 is returned and
                // 5 is never read.
                if (iterator.hasNext()) {
                    Object obj = iterator.next();
                    if ((Boolean) ((FilterNotSequence) sequence).predicate.invoke(obj)) {
                        this.state = 1;
                        this.nextItem = obj;
                        return;
                    }
                }
                this.state = 0;
                return;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.type) {
            case 0:
                // Calling hasNext repeatedly does not advance the source, because state stays 1
                // until next consumes the item.
                if (this.state == -1) {
                    computeNext();
                }
                return this.state == 1;
            default:
                if (this.state == -1) {
                    computeNext();
                }
                return this.state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (this.type) {
            case 0: {
                if (this.state == -1) {
                    computeNext();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object item = this.nextItem;
                // Clearing the reference and resetting state to -1 makes the next hasNext or next
                // call pull a fresh item from the source.
                this.nextItem = null;
                this.state = -1;
                return item;
            }
            default: {
                if (this.state == -1) {
                    computeNext();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object item = this.nextItem;
                this.nextItem = null;
                this.state = -1;
                return item;
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.type) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
