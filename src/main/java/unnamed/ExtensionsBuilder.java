package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

public final class ExtensionsBuilder {
    public static final Set CRITICAL_OIDS;
    public final Hashtable extensions = new Hashtable();
    public final Vector order = new Vector();

    static {
        HashSet hashSet = new HashSet();
        hashSet.add(lf0.r);
        hashSet.add(lf0.x);
        hashSet.add(lf0.d);
        hashSet.add(lf0.C);
        CRITICAL_OIDS = Collections.unmodifiableSet(hashSet);
    }

    public final void addExtension(c0 objectIdentifier, boolean z, p encodable) throws IOException {
        byte[] encodeWithFormat = encodable.toASN1Primitive().e("DER");
        Hashtable hashtable = this.extensions;
        if (hashtable.containsKey(objectIdentifier)) {
            if (CRITICAL_OIDS.contains(objectIdentifier)) {
                // Merge the existing value sequence with the new one
                j0 instance = j0.p(d0.o(((lf0) hashtable.get(objectIdentifier)).c).a);
                j0 instance2 = j0.p(encodeWithFormat);
                q asn1VectorBuilder = new q(instance2.size() + instance.size());
                Enumeration objects = instance.r();
                while (objects.hasMoreElements()) {
                    asn1VectorBuilder.a((p) objects.nextElement());
                }
                Enumeration objects2 = instance2.r();
                while (objects2.hasMoreElements()) {
                    asn1VectorBuilder.a((p) objects2.nextElement());
                }
                try {
                    encodeWithFormat = new u10(asn1VectorBuilder).getEncoded();
                } catch (IOException e) {
                    throw new vo(1, e.getMessage(), e);
                }
            } else {
                throw new IllegalArgumentException("extension " + objectIdentifier + " already added");
            }
        } else {
            this.order.addElement(objectIdentifier);
        }
        Object extensionId = lf0.d;
        byte[] copy = xr2.q(encodeWithFormat);
        hashtable.put(objectIdentifier, new lf0(objectIdentifier, z, new r10(copy)));
    }

    public final mf0 toExtensions() {
        Vector vector = this.order;
        lf0[] extensionArr = new lf0[vector.size()];
        for (int i = 0; i != vector.size(); i++) {
            extensionArr[i] = (lf0) this.extensions.get(vector.elementAt(i));
        }
        return new mf0(extensionArr);
    }
}
