/*
 * A set view over a BackingMap whose kind chooses what the elements are. Kind 0 treats elements as
 * Map.Entry objects; any other kind treats them as keys. Size, emptiness and clear go straight to
 * the map for both kinds, and add and addAll always throw. Each removal path calls checkIsMutable
 * on the map and then deletes by key index with removeAt. Removing through the view therefore
 * removes from the map, and the view keeps no state of its own beyond kind and backing.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapView extends MutableSetBase {
    /**
     * 0 gives entry behaviour and any other value gives key behaviour. It also picks iterator mode
     * 0 or 1.
     */
    public final int kind;
    public final BackingMap backing;

    public MapView(BackingMap backingMap, int i) {
        super();
        this.kind = i;
        this.backing = backingMap;
    }

    /**
     * Returns false for any object that is not a Map.Entry instead of throwing. For entries, the
     * match is decided by the map's containsEntry.
     */
    public final boolean containsEntry(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        KtChecks.checkNotNullParameter(entry, "element");
        return this.backing.containsEntry(entry);
    }

    @Override
    public final int getSize() {
        // Both kinds report the map's _size field.
        switch (this.kind) {
            case 0:
                return this.backing._size;
            default:
                return this.backing._size;
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.backing.isEmpty();
            default:
                return this.backing.isEmpty();
        }
    }

    @Override
    public final boolean add(Object obj) {
        // Neither kind accepts new elements, because elements can only reach the map through the
        // map itself.
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                KtChecks.checkNotNullParameter(entry, "element");
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (this.kind) {
            case 0:
                KtChecks.checkNotNullParameter(collection, "elements");
                throw new UnsupportedOperationException();
            default:
                KtChecks.checkNotNullParameter(collection, "elements");
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        // Clearing the view empties the whole map, for entries and keys alike.
        switch (this.kind) {
            case 0:
                this.backing.clear();
                return;
            default:
                this.backing.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                return containsEntry(obj);
            default:
                // A key view tests only that the key is present; values are not looked at.
                return this.backing.containsKey(obj);
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                KtChecks.checkNotNullParameter(collection, "elements");
                // An entry view checks the whole collection through containsAllEntries, while a
                // key view uses the inherited containsAll.
                return this.backing.containsAllEntries(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                BackingMap backingMap = this.backing;
                backingMap.getClass();
                // Iterator mode 0 walks entries and mode 1 walks keys, over the same map.
                return new BackingMapIterator(backingMap, 0);
            default:
                BackingMap keyBackingMap = this.backing;
                keyBackingMap.getClass();
                return new BackingMapIterator(keyBackingMap, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                return removeEntry(obj);
            default:
                BackingMap backingMap = this.backing;
                // Mutability is checked before the lookup, so the check applies whether or not the
                // key is present.
                backingMap.checkIsMutable();
                int findKeyIndex = backingMap.findKeyIndex(obj);
                // A negative index means the key is absent, and the result is true only when
                // something was removed. Example: a missing key gives -1 and false, while a key at
                // index 3 removes slot 3 and gives true.
                if (findKeyIndex < 0) {
                    findKeyIndex = -1;
                } else {
                    backingMap.removeAt(findKeyIndex);
                }
                return findKeyIndex >= 0;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                KtChecks.checkNotNullParameter(collection, "elements");
                // Both kinds check mutability before handing off to the inherited bulk removal.
                this.backing.checkIsMutable();
                return super.removeAll(collection);
            default:
                KtChecks.checkNotNullParameter(collection, "elements");
                this.backing.checkIsMutable();
                return super.removeAll(collection);
        }
    }

    /**
     * Removes only when the key is present and the stored value equals the entry's value. A key
     * holding a different value is left alone and gives false, and an object that is not an entry
     * also gives false.
     */
    public final boolean removeEntry(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        KtChecks.checkNotNullParameter(entry, "element");
        BackingMap backingMap = this.backing;
        backingMap.getClass();
        backingMap.checkIsMutable();
        boolean removed = false;
        int findKeyIndex = backingMap.findKeyIndex(entry.getKey());
        if (findKeyIndex >= 0) {
            Object[] values = backingMap.values;
            // values must be non-null before it is indexed with the key position.
            KtChecks.checkNotNull(values);
            if (KtChecks.areEqual(values[findKeyIndex], entry.getValue())) {
                backingMap.removeAt(findKeyIndex);
                removed = true;
            }
        }
        return removed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                KtChecks.checkNotNullParameter(collection, "elements");
                // Mutability is checked before the inherited retain logic runs.
                this.backing.checkIsMutable();
                return super.retainAll(collection);
            default:
                KtChecks.checkNotNullParameter(collection, "elements");
                this.backing.checkIsMutable();
                return super.retainAll(collection);
        }
    }
}
