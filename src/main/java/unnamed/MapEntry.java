/*
 * Map.Entry with a fixed key and a replaceable value. It compares equal to any Map.Entry whose key
 * and value match under null-tolerant equality.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMutableMap;

public final class MapEntry<K, V> implements Map.Entry<K, V>, KMutableMap.Entry {
    public final K key;
    public V value;

    public MapEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        // Any Map.Entry implementation can compare equal, not only MapEntry instances.
        if (!(other != null) || !((other instanceof Map.Entry) == true)) {
            return false;
        }
        return Intrinsics.areEqual(((Map.Entry) other).getKey(), this.key) && Intrinsics.areEqual(((Map.Entry) other).getValue(), this.value);
    }

    @Override
    public final K getKey() {
        return this.key;
    }

    @Override
    public final V getValue() {
        return this.value;
    }

    /**
     * A null key or null value fails checkNotNull here, even though equals accepts nulls. The
     * result is 527 + key hash + value hash; for example, hashes 1 and 2 give 530.
     */
    @Override
    public final int hashCode() {
        K k = this.key;
        Intrinsics.checkNotNull(k);
        int hashCode = k.hashCode() + 527;
        V v = this.value;
        Intrinsics.checkNotNull(v);
        return v.hashCode() + hashCode;
    }

    /**
     * Returns the value just stored, not the one it replaced.
     */
    @Override
    public final V setValue(V v) {
        this.value = v;
        return v;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
