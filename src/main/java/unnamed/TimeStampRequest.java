/*
 * Wraps a TimeStampReq, reads its extensions once, and exposes its nonce as a BigInteger and its
 * policy identifier. A static helper turns a set of String or object entries into identifiers, and
 * c is a shared empty set that cannot be modified.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.tsp.TimeStampReq;
import org.bouncycastle.asn1.x509.Extensions;

public final class TimeStampRequest
{
    public static final Set c;
    public final TimeStampReq a;
    public final Extensions b;

    static
    {
        HashSet hashSet = new HashSet();
        Set set = Collections.unmodifiableSet(hashSet);
        c = set;
    }

    public TimeStampRequest(TimeStampReq config) {
        this.a = config;
        this.b = config.getExtensions();
    }

    // Converts String entries into object identifiers, leaving other entries as they are.
    public static Set a(Set set)
    {
        Set set1 = set;
        // A null set is returned as null; otherwise a new HashSet is built and the input is left
        // unchanged. Example: a String "1.2.3" and an identifier for 1.2.3 become one entry, since
        // identifiers compare by value.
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
                hashSet.add(new ASN1ObjectIdentifier((String) (String) obj));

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
        // An absent nonce gives null rather than throwing.
        ASN1Integer serial = this.a.getNonce();
        if (serial != null)
        {
            bigInteger = serial.getValue();
        }
        else
        {
            bigInteger = null;
        }
        return bigInteger;
    }

    public final ASN1ObjectIdentifier c()
    {
        // Returns null when the request has no policy.
        ASN1ObjectIdentifier issuer = this.a.getReqPolicy();
        if (issuer == null)
            issuer = null;
        return issuer;
    }
}
