package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class TypeCache {
    public final int mode;
    public final jk0 factory;
    public final Object cache;

    /**
     * Mode 1 pairs with the map branch of get, and mode 0 pairs with the to branch.
     */
    public TypeCache(xz factory, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1: {
                this.factory = factory;
                this.cache = new ConcurrentHashMap();
                break;
            }
            default: {
                this.factory = factory;
                this.cache = new to(1);
            }
        }
    }

    public final n51 get(o41 key) {
        switch (this.mode) {
            default: {
                ConcurrentHashMap map = (ConcurrentHashMap) this.cache;
                // Entries are keyed by pg2.L(key), so keys with the same result share one value.
                Class type = pg2.L(key);
                Object holder = map.get(type);
                if (holder == null) {
                    holder = new gj((n51) this.factory.invoke(key));
                    // Two threads may both build a holder. putIfAbsent keeps the first, and both
                    // return that one.
                    Object previous = map.putIfAbsent(type, holder);
                    if (previous != null) {
                        holder = previous;
                    }
                }
                return ((gj) holder).a;
            }
            case 0: {
                to classCache = (to) this.cache;
                Object entry = classCache.get(pg2.L(key));
                qq2.p(entry, "get(...)");
                vc1 lazy = (vc1) entry;
                Object value = lazy.a.get();
                return ((gj) (value == null ? lazy.a(new be(12, this, key)) : value)).a;
            }
        }
    }
}
