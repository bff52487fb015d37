package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * Read-only collection view over a byte array. Every mutator throws UnsupportedOperationException,
 * and size and emptiness follow the array length.
 */
public final class UByteArray implements Collection, z41 {
    public final byte[] storage;

    @Override // java.util.Collection
    public final Object[] toArray() {
        return bq2.c(this);
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] array) {
        qq2.q(array, "array");
        return bq2.d(this, array);
    }

    /**
     * The array is kept as given, not copied, so later writes to it show through this collection.
     */
    public UByteArray(byte[] storage) {
        this.storage = storage;
    }

    @Override // java.util.Collection
    public final boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean contains(Object element) {
        // Only qg2 elements can match. Any other object, null included, gives false rather than an
        // exception.
        if (!(element instanceof qg2)) {
            return false;
        }
        byte value = ((qg2) element).a;
        qq2.q(this.storage, "<this>");
        for (byte b : this.storage) {
            if (b == value) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        qq2.q(collection, "elements");
        Iterable<?> iterable = collection;
        // An empty argument is contained trivially. Each element rescans the whole array, so the
        // cost is this size times the argument size.
        if (!collection.isEmpty()) {
            Iterator<?> it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // A single element that is not a qg2 makes the whole check false.
                if (!(next instanceof qg2)) {
                    return false;
                }
                byte value = ((qg2) next).a;
                qq2.q(this.storage, "<this>");
                boolean found = false;
                for (byte b : this.storage) {
                    if (b == value) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Equality rests on the storage arrays via qq2.h and must stay consistent with the
     * content-based Arrays.hashCode below.
     */
    @Override
    public final boolean equals(Object other) {
        return (other instanceof UByteArray) && qq2.h(this.storage, ((UByteArray) other).storage);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.storage);
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.storage.length == 0;
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new rg2(this.storage);
    }

    @Override // java.util.Collection
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final int size() {
        return this.storage.length;
    }

    @Override
    public final String toString() {
        return "UByteArray(storage=" + Arrays.toString(this.storage) + ')';
    }
}
