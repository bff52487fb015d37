package unnamed;

import java.math.BigInteger;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class cd2
{
    public static final Set c;
    public final bd2 a;
    public final mf0 b;

    /**
     * c is always empty and unmodifiable; adding to it throws UnsupportedOperationException.
     */
    static
    {
        HashSet hashSet = new HashSet();
        Set set = Collections.unmodifiableSet(hashSet);
        c = set;
    }

    public cd2(bd2 config) {
        this.a = config;
        this.b = config.p;
    }

    // Converts String entries into object identifiers, leaving other entries as they are.
    public static Set a(Set set)
    {
        Set set1 = set;
        // A null set is returned as null, not as an empty set.
        if (set == null) return set1;
        HashSet hashSet = new HashSet(set.size());
        Iterator iterator = set.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                set1 = hashSet;
                break;
            }
            Object obj = iterator.next();
            if (obj instanceof String)
            {
                // Equal c0 values collapse into one entry, so the result may be smaller than the
                // input.
                hashSet.add(new c0((String) (String) obj));

            }
            else {
                hashSet.add(obj);
            }
        }
        return set1;
    }

    public final BigInteger b()
    {
        BigInteger bigInteger;
        x serial = this.a.d;
        // An absent serial gives null, not zero.
        if (serial != null)
        {
            bigInteger = serial.o();
        }
        else
        {
            bigInteger = null;
        }
        return bigInteger;
    }

    public final c0 c()
    {
        c0 issuer = this.a.c;
        if (issuer == null)
            issuer = null;
        return issuer;
    }
}
