/*
 * Read-only Collection view over a short array whose elements appear as UShort values. Lookups
 * unwrap UShort arguments and compare raw shorts in a linear scan, and iteration goes through
 * UShortArrayIterator. Every mutator throws UnsupportedOperationException. The array is stored by
 * reference, so writes to it show through this view.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ShortArrayCollection implements Collection, KMappedMarker {
    /**
     * Backing array; its length is the collection size.
     */
    public final short[] storage;

    public Object[] toArray() {
        return ArrayUtils.toArray(this);
    }

    public Object[] toArray(Object[] objArr) {
        return ArrayUtils.toArray(this, objArr);
    }

    public ShortArrayCollection(short[] sArr) {
        this.storage = sArr;
    }

    public final boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public boolean contains(Object obj) {
        // Any argument that is not a UShort, including null or a boxed Short, gives false.
        if (obj instanceof UShort) {
            short value = ((UShort) obj).data;
            for (short element : this.storage) {
                // Compares raw 16-bit patterns, so UShort 65535 matches a stored -1.
                if (element == value) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean containsAll(Collection collection) {
        // An empty argument is contained even when this collection is empty.
        if (collection.isEmpty()) {
            return true;
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // A single non-UShort element makes the whole check false.
            if (!(next instanceof UShort)) {
                return false;
            }
            short value = ((UShort) next).data;
            boolean found = false;
            for (short element : this.storage) {
                if (element == value) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object obj) {
        // Two views are equal only when they wrap the same array instance, because equals on
        // arrays compares identity. Views over different arrays with equal contents are not equal.
        return (obj instanceof ShortArrayCollection) && Intrinsics.areEqual(this.storage, ((ShortArrayCollection) obj).storage);
    }

    public int hashCode() {
        // Hashes the contents, which agrees with equals because a shared array has identical
        // contents.
        return Arrays.hashCode(this.storage);
    }

    public boolean isEmpty() {
        return this.storage.length == 0;
    }

    public Iterator iterator() {
        return new UShortArrayIterator(this.storage);
    }

    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public int size() {
        return this.storage.length;
    }

    public String toString() {
        return "UShortArray(storage=" + Arrays.toString(this.storage) + ")";
    }
}
