/*
 * A reference array that grows when a write lands past its end and returns null for reads past its
 * end. Each call reads the volatile field once and then works on that one backing array.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableArray {
    private volatile AtomicReferenceArray<Object> array;

    public GrowableArray(int initialCapacity) {
        this.array = new AtomicReferenceArray<>(initialCapacity);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object getAt(int index) {
        AtomicReferenceArray<Object> arr = this.array;
        // An index at or beyond the length returns null instead of throwing, but a negative index
        // still throws from AtomicReferenceArray.get.
        return index < arr.length() ? arr.get(index) : null;
    }

    public final void setAt(int index, Object value) {
        AtomicReferenceArray<Object> arr = this.array;
        int len = arr.length();
        if (index < len) {
            arr.set(index, value);
        } else {
            // The new length is the larger of index+1 and double the old length. Example: length 4
            // with a write at 5 gives 8, and a write at 20 gives 21. From length 0 the result is
            // always index+1.
            int newLen = index + 1;
            AtomicReferenceArray<Object> newArr =
                    new AtomicReferenceArray<>(newLen < len * 2 ? len * 2 : newLen);
            for (int i = 0; i < len; i++) {
                newArr.set(i, arr.get(i));
            }
            newArr.set(index, value);
            // The new array is published only after the old entries and the new value have been
            // copied into it.
            this.array = newArr;
        }
    }
}
