/*
 * Keeps bitmaps in memory under a cache key, each key holding a list of weakly referenced entries
 * sorted by descending priority, so the garbage collector may reclaim any bitmap at any time. get
 * returns the first live entry and put inserts or replaces by identity; both count calls, and the
 * eleventh call since the last trim runs trim, which drops collected entries and keys left empty.
 * trimMemory lets the system memory level force the same trim. get, put and trimMemory are
 * synchronized on the cache.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BitmapCache implements ImageCache {
    /**
     * Maps each key to an ArrayList of WeakBitmapEntry, highest priority first.
     */
    public final LinkedHashMap bitmapsByKey = new LinkedHashMap();
    /**
     * Counts get and put calls since the last trim.
     */
    public int accessCount;

    @Override 
    public final synchronized CacheValue get(CacheKey key) {
        ArrayList arrayList = (ArrayList) this.bitmapsByKey.get(key);
        CacheValue result = null;
        if (arrayList == null) {
            return null;
        }
        int i = 0;
        int size = arrayList.size();
        // Scans in priority order, so the highest-priority live bitmap wins; collected entries are
        // skipped here, not removed.
        while (i < size) {
            WeakBitmapEntry entry = (WeakBitmapEntry) arrayList.get(i);
            Bitmap bitmap = (Bitmap) entry.bitmap.get();
            CacheValue value;
            if (bitmap != null) {
                value = new CacheValue(bitmap, entry.extras);
            } else {
                value = null;
            }
            if (value != null) {
                result = value;
                break;
            }
            i++;
        }
        // Post-increment: calls reading 0 to 9 pass, the one reading 10 trims, and trim resets the
        // count to 0.
        if (this.accessCount++ >= 10) {
            trim();
        }
        return result;
    }

    @Override 
    public final synchronized void put(CacheKey key, Bitmap value, Map extras, int priority) {
        ArrayList arrayList = (ArrayList) this.bitmapsByKey.get(key);
        if (arrayList == null) {
            arrayList = new ArrayList();
            this.bitmapsByKey.put(key, arrayList);
        }

        // The identity hash is stored beside the weak reference so the replacement check can
        // compare it before dereferencing.
        int hash = System.identityHashCode(value);
        WeakBitmapEntry newEntry = new WeakBitmapEntry(hash, new WeakReference<>(value), extras, priority);

        int size = arrayList.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                arrayList.add(newEntry);
                break;
            }
            WeakBitmapEntry existing = (WeakBitmapEntry) arrayList.get(index);
            // entries stay sorted by descending priority
            if (priority < existing.priority) {
                // Only strictly higher priorities are passed over, so with priorities [5, 3, 3] a
                // new priority-3 entry stops at index 1 and lands before the existing 3s.
                index++;
                continue;
            }
            // Only the entry at the stopping position is checked: the same bitmap object there is
            // replaced in place, otherwise the new entry is inserted ahead of it.
            if (existing.identityHash == hash && existing.bitmap.get() == value) {
                arrayList.set(index, newEntry);
            } else {
                arrayList.add(index, newEntry);
            }
            break;
        }

        if (this.accessCount++ >= 10) {
            trim();
        }
    }

    @Override 
    public final synchronized void trimMemory(int level) {
        // Levels of 10 and above trim, except exactly 20.
        if (level >= 10 && level != 20) {
            trim();
        }
    }

    // Removes entries whose bitmaps have been garbage collected.
    public final void trim() {
        this.accessCount = 0;
        Iterator iterator = this.bitmapsByKey.values().iterator();
        while (iterator.hasNext()) {
            ArrayList arrayList = (ArrayList) iterator.next();
            // A list with zero or one entry is dropped with its key when it is empty or its only
            // bitmap has been collected.
            if (arrayList.size() <= 1) {
                WeakBitmapEntry entry = (WeakBitmapEntry) CollectionUtils.firstOrNull(arrayList);
                Bitmap bitmap = null;
                if (entry != null) {
                    Reference ref = entry.bitmap;
                    if (ref != null) {
                        bitmap = (Bitmap) ref.get();
                    }
                }
                if (bitmap == null) {
                    iterator.remove();
                }
            } else {
                int count = 0;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    // Subtracts the removals so far because each remove shifts later elements
                    // left; after removing index 0, original element 1 sits at index 0.
                    int index = i - count;
                    boolean collected = ((WeakBitmapEntry) arrayList.get(index)).bitmap.get() == null;
                    if (collected) {
                        arrayList.remove(index);
                        count++;
                    }
                }
                // The key goes once every entry in its list was collected.
                if (arrayList.isEmpty()) {
                    iterator.remove();
                }
            }
        }
    }
}
