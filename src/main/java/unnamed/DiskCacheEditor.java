/*
 * A per-key record in an LruDiskStore. For each of two values it holds a clean file path, a
 * temporary dirty path and a length, along with some state flags. newSnapshot returns a
 * DiskCacheSnapshot only when four conditions all hold: the record is readable, it has no current
 * editor, it has no errors, and every clean file still exists.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class DiskCacheEditor {
    public final LruDiskStore cache;
    public final String key;
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public boolean readable;
    public boolean hasErrors;
    public DiskCacheEntry currentEditor;
    public int successCount;

    public DiskCacheEditor(LruDiskStore diskCache, String key) {
        this.cache = diskCache;
        this.key = key;
        diskCache.getClass();
        this.lengths = new long[2];
        diskCache.getClass();
        this.cleanFiles = new ArrayList(2);
        diskCache.getClass();
        this.dirtyFiles = new ArrayList(2);
        // Paths are key.i and key.i.tmp for i of 0 and 1. For key "abc" this gives abc.0,
        // abc.0.tmp, abc.1 and abc.1.tmp. setLength trims the builder back to "abc." after each
        // round.
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        diskCache.getClass();
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.cleanFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.setLength(length);
        }
    }

    public final DiskCacheSnapshot newSnapshot() {
        ArrayList arrayList;
        // Any of these conditions means no snapshot, and it is returned before the file system is
        // touched.
        if (!this.readable || this.currentEditor != null || this.hasErrors) {
            return null;
        }
        int i = 0;
        while (true) {
            arrayList = this.cleanFiles;
            if (i < arrayList.size()) {
                DiskFile diskFile = (DiskFile) arrayList.get(i);
                LruDiskStore diskCache = this.cache;
                // A missing clean file makes the store revert this record. Any IOException from
                // that is swallowed, and null is returned.
                if (!diskCache.fileSystem.exists(diskFile)) {
                    try {
                        diskCache.revert(this);
                    } catch (IOException unused) {
                    }
                    return null;
                }
                i++;
            } else {
                // Counts the snapshots created from this record.
                this.successCount++;
                return new DiskCacheSnapshot(this.cache, this);
            }
        }
    }
}
