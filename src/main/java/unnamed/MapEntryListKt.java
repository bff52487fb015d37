/*
 * Converts a map into a list of key/value Pairs in the map's entry iteration order, e.g. {a=1,
 * b=2} gives [(a, 1), (b, 2)].
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class MapEntryListKt {

	public static final List toPairList(Map receiver) {
		Intrinsics.checkNotNullParameter(receiver, "<this>");
		int size = receiver.size();
		EmptyList emptyList = EmptyList.INSTANCE;
		// Empty input returns the shared EmptyList; one entry returns a single-element list; two
		// or more fill an ArrayList sized to the map.
		if (size == 0) {
			return emptyList;
		}
		Iterator it = receiver.entrySet().iterator();
		// Also covers a map whose size is non-zero but whose entry iterator yields nothing.
		if (!it.hasNext()) {
			return emptyList;
		}
		Map.Entry entry = (Map.Entry) it.next();
		if (!it.hasNext()) {
			return CollectionsKt.listOf(new Pair(entry.getKey(), entry.getValue()));
		}
		ArrayList arrayList = new ArrayList(receiver.size());
		arrayList.add(new Pair(entry.getKey(), entry.getValue()));
		do {
			Map.Entry entry2 = (Map.Entry) it.next();
			arrayList.add(new Pair(entry2.getKey(), entry2.getValue()));
		} while (it.hasNext());
		return arrayList;
	}


}
