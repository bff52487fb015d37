/*
 * Holds BouncyCastle CMS recipient entries in their original order and also indexed by recipient
 * ID. The constructor fills the index once, and later reads only hand out copies. A key-transport
 * ID that carries both issuer-and-serial and a subject key identifier is answered with the union
 * of the two narrower lookups.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cms.KeyTransRecipientId;
import org.bouncycastle.cms.RecipientId;
import org.bouncycastle.cms.RecipientInformation;

/** Entries kept in order and grouped by key. */
public final class GroupedEntryList implements Iterable {
    public final ArrayList entries;
    public final HashMap entriesByKey = new HashMap();

    /**
     * Entries whose RecipientId keys are equal by equals and hashCode share one list, kept in
     * input order; an empty input gives an empty index.
     */
    public GroupedEntryList(ArrayList list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            RecipientInformation keyedEntry = (RecipientInformation) it.next();
            RecipientId key = keyedEntry.getRID();
            List list2 = (ArrayList) this.entriesByKey.get(key);
            if (list2 == null) {
                list2 = new ArrayList(1);
                this.entriesByKey.put(key, list2);
            }
            list2.add(keyedEntry);
        }
        this.entries = new ArrayList(list);
    }

    public final ArrayList getEntries(RecipientId key) {
        if (key instanceof KeyTransRecipientId) {
            KeyTransRecipientId referenceInfo = (KeyTransRecipientId) key;
            X500Name name = referenceInfo.getIssuer();
            byte[] keyHash = referenceInfo.getSubjectKeyIdentifier();
            if (name != null && keyHash != null) {
                ArrayList arrayList = new ArrayList();
                // Each sub-key holds only one of the two identifiers, so these recursive calls go
                // straight to the map lookup; matches by issuer and serial come first in the
                // result.
                List<RecipientInformation> found = getEntries(new KeyTransRecipientId(name, referenceInfo.getSerialNumber()));
                arrayList.addAll(found);
                List<RecipientInformation> found2 = getEntries(new KeyTransRecipientId(keyHash));
                arrayList.addAll(found2);
                return arrayList;
            }
        }
        ArrayList foundEntries = (ArrayList) this.entriesByKey.get(key);
        return foundEntries == null ? new ArrayList() : new ArrayList(foundEntries);
    }

    @Override
    public final Iterator iterator() {
        // Iterating a copy means that changes to the returned iterator or its source never touch
        // the stored entries.
        return new ArrayList(this.entries).iterator();
    }
}
