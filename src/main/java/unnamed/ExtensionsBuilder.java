/*
 * Collects X.509 extensions keyed by OID and turns them into a Bouncy Castle Extensions object in
 * first-insertion order. addExtension DER-encodes each value. Adding an OID a second time throws,
 * unless the OID is in CRITICAL_OIDS; then the elements of the stored sequence and the new
 * sequence are joined into one. The Hashtable holds the current Extension for each OID, and the
 * Vector records each OID once, on its first addition, so a merge never moves an extension.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1ParsingException;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.util.Arrays;

public final class ExtensionsBuilder {
    /**
     * OIDs whose repeated additions are merged instead of rejected. Their values must DER-decode
     * as sequences, because a merge parses both the old and the new value with
     * ASN1Sequence.getInstance.
     */
    public static final Set CRITICAL_OIDS;
    public final Hashtable extensions = new Hashtable();
    public final Vector order = new Vector();

    static {
        HashSet hashSet = new HashSet();
        hashSet.add(Extension.subjectAlternativeName);
        hashSet.add(Extension.issuerAlternativeName);
        hashSet.add(Extension.subjectDirectoryAttributes);
        hashSet.add(Extension.certificateIssuer);
        CRITICAL_OIDS = Collections.unmodifiableSet(hashSet);
    }

    /**
     * z becomes the criticality flag of the stored Extension, and on a merge the latest call's
     * flag replaces the earlier one.
     */
    public final void addExtension(ASN1ObjectIdentifier objectIdentifier, boolean z, ASN1Encodable encodable) throws IOException {
        // The value is encoded before any check, so an encoding failure surfaces as IOException
        // and nothing is stored.
        byte[] encodeWithFormat = encodable.toASN1Primitive().getEncoded("DER");
        Hashtable hashtable = this.extensions;
        if (hashtable.containsKey(objectIdentifier)) {
            if (CRITICAL_OIDS.contains(objectIdentifier)) {
                // Merge the existing value sequence with the new one
                ASN1Sequence instance = ASN1Sequence.getInstance(ASN1OctetString.getInstance(((Extension) hashtable.get(objectIdentifier)).getExtnValue()).getOctets());
                // The stored octets and the new encoding are each parsed as a sequence, and
                // getInstance throws if either is not one.
                ASN1Sequence instance2 = ASN1Sequence.getInstance(encodeWithFormat);
                // Old elements go first, then new ones, and no duplicates are removed: stored
                // names [a, b] plus new [c] give [a, b, c].
                ASN1EncodableVector asn1VectorBuilder = new ASN1EncodableVector(instance2.size() + instance.size());
                Enumeration objects = instance.getObjects();
                while (objects.hasMoreElements()) {
                    asn1VectorBuilder.add((ASN1Encodable) objects.nextElement());
                }
                Enumeration objects2 = instance2.getObjects();
                while (objects2.hasMoreElements()) {
                    asn1VectorBuilder.add((ASN1Encodable) objects2.nextElement());
                }
                try {
                    encodeWithFormat = new DERSequence(asn1VectorBuilder).getEncoded();
                } catch (IOException e) {
                    // A re-encoding failure is rethrown as ASN1ParsingException, an unchecked
                    // exception, so callers see it without the declared IOException.
                    throw new ASN1ParsingException(e.getMessage(), e);
                }
            } else {
                throw new IllegalArgumentException("extension " + objectIdentifier + " already added");
            }
        } else {
            // Only the first addition records the OID, which keeps a merged extension in its
            // original position.
            this.order.addElement(objectIdentifier);
        }
        Object extensionId = Extension.subjectDirectoryAttributes;
        // The stored octet string gets its own copy of the encoded bytes.
        byte[] copy = Arrays.clone(encodeWithFormat);
        // put replaces any earlier Extension for the same OID, which is how a merged value takes
        // effect.
        hashtable.put(objectIdentifier, new Extension(objectIdentifier, z, new DEROctetString(copy)));
    }

    public final Extensions toExtensions() {
        Vector vector = this.order;
        Extension[] extensionArr = new Extension[vector.size()];
        // The output follows the order Vector: adding SAN, then key usage, then SAN again yields
        // [merged SAN, key usage].
        for (int i = 0; i != vector.size(); i++) {
            extensionArr[i] = (Extension) this.extensions.get(vector.elementAt(i));
        }
        return new Extensions(extensionArr);
    }
}
