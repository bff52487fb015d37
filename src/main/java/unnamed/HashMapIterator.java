/*
 * Base cursor over a map's slot arrays. index moves from 0 toward the map's p bound and skips
 * every slot whose entry in the map's c array is negative. lastReturned is -1 until a slot index
 * is stored in it, and remove() resets it to -1, so remove() works at most once for each stored
 * slot.
 */
package unnamed;

public abstract class HashMapIterator {
    public int index;
    public final oa1 map;
    public int lastReturned;

    public HashMapIterator(oa1 hashStorage) {
        qq2.q(hashStorage, "map");
        this.map = hashStorage;
        this.lastReturned = -1;
        // Called from the constructor, so a map whose leading slots are negative starts at the
        // first slot that is not.
        advanceToValid();
    }

    public final void advanceToValid() {
        while (true) {
            int i = this.index;
            oa1 hashStorage = this.map;
            if (i < hashStorage.p) {
                int[] iArr = hashStorage.c;
                int i2 = this.index;
                // A negative entry in c is skipped: with c = [-1, -1, 5] and p = 3, index stops at
                // 2.
                if (iArr[i2] < 0) {
                    this.index = i2 + 1;
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }

    /**
     * This is only a bound check against p, so it assumes index has already been moved past
     * skipped slots.
     */
    public final boolean hasNext() {
        if (this.index < this.map.p) {
            return true;
        }
        return false;
    }

    public final void remove() {
        boolean z;
        int i = this.lastReturned;
        if (i != -1) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            oa1 hashStorage = this.map;
            // b() is called on the map before i(lastReturned). Resetting lastReturned afterwards
            // makes a second remove() with no new slot throw IllegalStateException.
            hashStorage.b();
            hashStorage.i(i);
            this.lastReturned = -1;
            return;
        }
        throw new IllegalStateException("Call next() before removing element from the iterator.".toString());
    }
}
