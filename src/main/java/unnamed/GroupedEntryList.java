package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/** Entries kept in order and grouped by key. */
public final class GroupedEntryList implements Iterable {
    public final ArrayList entries;
    public final HashMap entriesByKey = new HashMap();

    /**
     * Grouping follows input order, so each key's list keeps the entries' original order, and
     * entries with equal keys share one list. entries is a copy of the input.
     */
    public GroupedEntryList(ArrayList list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            KeyedEntry keyedEntry = (KeyedEntry) it.next();
            EntryKey key = keyedEntry.key;
            List list2 = (ArrayList) this.entriesByKey.get(key);
            if (list2 == null) {
                list2 = new ArrayList(1);
                this.entriesByKey.put(key, list2);
            }
            list2.add(keyedEntry);
        }
        this.entries = new ArrayList(list);
    }

    /**
     * Returns a fresh list, empty for an unknown key and never null, so callers may change it
     * without touching the index.
     */
    public final ArrayList getEntries(EntryKey key) {
        if (key instanceof ReferenceKey) {
            ReferenceInfo referenceInfo = ((ReferenceKey) key).info;
            SubjectName name = referenceInfo.subject;
            byte[] keyHash = Asn1Utils.extractBytes(referenceInfo.encoded);
            // With both a subject and a key hash, the result is the matches by subject plus serial
            // followed by the matches by key hash; an entry found both ways appears twice.
            // Otherwise the key is looked up as given.
            if (name != null && keyHash != null) {
                ArrayList arrayList = new ArrayList();
                List<KeyedEntry> found = getEntries(new ReferenceKey(name, ((ReferenceKey) key).info.serialNumber, null));
                arrayList.addAll(found);
                List<KeyedEntry> found2 = getEntries(new ReferenceKey(null, null, keyHash));
                arrayList.addAll(found2);
                return arrayList;
            }
        }
        ArrayList foundEntries = (ArrayList) this.entriesByKey.get(key);
        return foundEntries == null ? new ArrayList() : new ArrayList(foundEntries);
    }

    @Override
    public final Iterator iterator() {
        // Iterates a snapshot.
        return new ArrayList(this.entries).iterator();
    }
}
