/*
 * Models the RSA private key structure. The constructor reads a version, eight integers and an
 * optional trailing sequence from a parsed ASN.1 sequence in a fixed order. toASN1Primitive writes
 * the same values back in the same order as a DER sequence. Because both sides share that order,
 * the first ten input elements round-trip, and any elements after the tenth are dropped.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public final class RsaPrivateKeyStructure extends Asn1Encodable {
    /**
     * Stays null unless the input has a tenth element. It is written last on encoding, and only
     * when it is non-null.
     */
    public ASN1Sequence otherPrimeInfos;
    public final BigInteger version;
    public final BigInteger modulus;
    public final BigInteger publicExponent;
    public final BigInteger privateExponent;
    public final BigInteger prime1;
    public final BigInteger prime2;
    public final BigInteger exponent1;
    public final BigInteger exponent2;
    public final BigInteger coefficient;

    /**
     * The input needs at least nine elements, or nextElement fails partway. A non-integer among
     * the first nine fails its cast.
     */
    public RsaPrivateKeyStructure(ASN1Sequence asn1Sequence) {
        this.otherPrimeInfos = null;
        Enumeration elements = asn1Sequence.getObjects();
        ASN1Integer asn1Integer = (ASN1Integer) elements.nextElement();
        // intValueExact throws if the version does not fit an int. Only 0 and 1 pass, so a version
        // of 2 or -1 raises IllegalArgumentException.
        int versionNumber = asn1Integer.intValueExact();
        if (versionNumber < 0 || versionNumber > 1) {
            throw new IllegalArgumentException("wrong version for RSA private key");
        }
        // The version is stored as read, so encoding writes back exactly the value that passed the
        // check.
        this.version = asn1Integer.getValue();
        this.modulus = ((ASN1Integer) elements.nextElement()).getValue();
        this.publicExponent = ((ASN1Integer) elements.nextElement()).getValue();
        this.privateExponent = ((ASN1Integer) elements.nextElement()).getValue();
        this.prime1 = ((ASN1Integer) elements.nextElement()).getValue();
        this.prime2 = ((ASN1Integer) elements.nextElement()).getValue();
        this.exponent1 = ((ASN1Integer) elements.nextElement()).getValue();
        this.exponent2 = ((ASN1Integer) elements.nextElement()).getValue();
        this.coefficient = ((ASN1Integer) elements.nextElement()).getValue();
        // A tenth element must be an ASN1Sequence, or the cast fails. Its contents are stored
        // without any checks.
        if (elements.hasMoreElements()) {
            this.otherPrimeInfos = (ASN1Sequence) elements.nextElement();
        }
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        // An initial capacity of 10 covers the version, the eight integers and the optional
        // sequence.
        ASN1EncodableVector asn1vectorbuilder = new ASN1EncodableVector(10);
        asn1vectorbuilder.add(new ASN1Integer(this.version));
        asn1vectorbuilder.add(new ASN1Integer(this.modulus));
        asn1vectorbuilder.add(new ASN1Integer(this.publicExponent));
        asn1vectorbuilder.add(new ASN1Integer(this.privateExponent));
        asn1vectorbuilder.add(new ASN1Integer(this.prime1));
        asn1vectorbuilder.add(new ASN1Integer(this.prime2));
        asn1vectorbuilder.add(new ASN1Integer(this.exponent1));
        asn1vectorbuilder.add(new ASN1Integer(this.exponent2));
        asn1vectorbuilder.add(new ASN1Integer(this.coefficient));
        ASN1Sequence asn1Sequence = this.otherPrimeInfos;
        if (asn1Sequence != null) {
            asn1vectorbuilder.add(asn1Sequence);
        }
        return new DERSequence(asn1vectorbuilder);
    }
}
