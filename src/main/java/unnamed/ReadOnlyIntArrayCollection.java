/*
 * Read-only Collection over an int array whose elements are expected to be UnsignedInt wrappers.
 * Membership tests compare each wrapper's int value against the stored ints. Iteration goes
 * through UIntArrayIterator, and every mutator throws UnsupportedOperationException. Equality and
 * hashing depend on the array contents.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ReadOnlyIntArrayCollection implements Collection, ReadOnlyMarker {
    /**
     * The constructor stores the array it is given. Later writes to that array by the caller show
     * up in this collection.
     */
    public final int[] storage;

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object obj) {
        // Only UnsignedInt instances can match. For storage [1, 2], contains of a boxed Integer 1
        // returns false.
        if (obj instanceof UnsignedInt) {
            int value = ((UnsignedInt) obj).value;
            for (int stored : this.storage) {
                if (stored == value) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        // Each element gets a linear scan of storage, so the cost is size × elements.size(). An
        // empty argument returns true.
        RuntimeChecks.checkParameterNotNull(elements, "elements");
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            boolean containsAll = false;
            // A non-UnsignedInt element leaves containsAll false and ends the whole check.
            if (element instanceof UnsignedInt) {
                int value = ((UnsignedInt) element).value;
                for (int stored : this.storage) {
                    if (stored == value) {
                        containsAll = true;
                        break;
                    }
                }
            }
            // The method returns as soon as one element is missing, without looking at the rest.
            if (!containsAll) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        // Only another ReadOnlyIntArrayCollection can compare equal, not any other Collection
        // holding the same values.
        return (other instanceof ReadOnlyIntArrayCollection) && RuntimeChecks.valuesEqual(this.storage, ((ReadOnlyIntArrayCollection) other).storage);
    }

    @Override
    public final int hashCode() {
        // Content-based hash, so two instances over arrays with equal contents hash alike.
        return Arrays.hashCode(this.storage);
    }

    @Override
    public final boolean isEmpty() {
        return this.storage.length == 0;
    }

    @Override
    public final Iterator iterator() {
        return new UIntArrayIterator(this.storage);
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.storage.length;
    }

    @Override
    public final Object[] toArray() {
        // CollectionArrays builds the array from this collection.
        return CollectionArrays.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        RuntimeChecks.checkParameterNotNull(objArr, "array");
        return CollectionArrays.toArray(this, objArr);
    }

    @Override
    public final String toString() {
        // For example, storage {1, 2} gives "UIntArray(storage=[1, 2])".
        return "UIntArray(storage=" + Arrays.toString(this.storage) + ")";
    }

    public ReadOnlyIntArrayCollection(int[] storage) {
        this.storage = storage;
    }
}
