/*
 * Static helpers with no mutable shared state. It provides triple-DES CBC encryption and
 * decryption that return null on any failure, and an order-insensitive comparison of the d arrays
 * of two ml2 values built on attributesEqual. It also creates dynamic proxies, converts a string
 * to a g0 chosen by OID, and unwraps sy0 holders. The uq1 and wb0 constants are built once, when
 * the class loads.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class SharedUtils {
    /**
     * Each uq1 is built from its own name and the value 1.
     */
    public static final uq1 COMPLETING_ALREADY = new uq1("COMPLETING_ALREADY", 1);
    public static final uq1 COMPLETING_WAITING_CHILDREN = new uq1("COMPLETING_WAITING_CHILDREN", 1);
    public static final uq1 COMPLETING_RETRY = new uq1("COMPLETING_RETRY", 1);
    public static final uq1 TOO_LATE_TO_CANCEL = new uq1("TOO_LATE_TO_CANCEL", 1);
    public static final uq1 SEALED = new uq1("SEALED", 1);
    /**
     * Two shared wb0 instances, one built from false and one from true.
     */
    public static final wb0 BOOLEAN_FALSE = new wb0(false);
    public static final wb0 BOOLEAN_TRUE = new wb0(true);

    public static byte[] decryptDesEde(String str, String str2, byte[] bArr) {
        try {
            // The key bytes come from the platform default charset. A key of unsuitable length for
            // DESede makes init throw, which returns null.
            SecretKeySpec secretKeySpec = new SecretKeySpec(str.getBytes(), "DESede");
            Cipher instance = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE, and the IV is whatever jo2.h returns for this cipher
            // and str2.
            instance.init(2, secretKeySpec, new IvParameterSpec(jo2.h(instance, str2)));
            return instance.doFinal(bArr);
        } catch (Exception unused) {
            // Any exception, such as bad padding from a wrong key, returns null, so callers must
            // check for null instead of catching.
            return null;
        }
    }

    /**
     * Returns true when each element of the first array can be paired with a distinct element of
     * the second that attributesEqual accepts, in any order. Arrays of different length are never
     * equal.
     */
    public static boolean equalsIgnoringOrder(ml2 x500Name, ml2 x500Name2) {
        // The second clone is needed because matched entries are set to null, and cloning keeps
        // the callers' arrays unchanged.
        au1[] rdnArr = (au1[]) x500Name.d.clone();
        au1[] rdnArr2 = (au1[]) x500Name2.d.clone();
        if (rdnArr.length != rdnArr2.length) {
            return false;
        }
        // z is true only when both first elements have a non-null f() and their f().a fields are
        // not equal by j; then each search scans the second array from the end instead of the
        // start. Two empty arrays pass the length check, and the index 0 access then throws
        // ArrayIndexOutOfBoundsException.
        boolean z = (rdnArr[0].f() == null || rdnArr2[0].f() == null) ? false : true ^ rdnArr[0].f().a.j(rdnArr2[0].f().a);
        for (int i = 0; i != rdnArr.length; i++) {
            au1 rdn = rdnArr[i];
            boolean z2 = false;
            if (z) {
                int length = rdnArr2.length - 1;
                while (true) {
                    if (length >= 0) {
                        au1 rdn2 = rdnArr2[length];
                        if (rdn2 != null && attributesEqual(rdn, rdn2)) {
                            // Clearing the matched slot keeps one element from matching twice: [A,
                            // A] against [A, B] fails, because the second A finds no unused match.
                            rdnArr2[length] = null;
                            z2 = true;
                            break;
                        }
                        length--;
                    } else {
                        break;
                    }
                }
            } else {
                int i2 = 0;
                while (true) {
                    if (i2 == rdnArr2.length) {
                        break;
                    }
                    au1 rdn3 = rdnArr2[i2];
                    if (rdn3 != null && attributesEqual(rdn, rdn3)) {
                        rdnArr2[i2] = null;
                        z2 = true;
                        break;
                    }
                    i2++;
                }
            }
            // The first element that finds no match ends the comparison with false.
            if (!z2) {
                return false;
            }
        }
        return true;
    }

    public static byte[] encryptDesEde(String str, String str2, byte[] bArr) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(str.getBytes(), "DESede");
            Cipher instance = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            instance.init(1, secretKeySpec, new IvParameterSpec(jo2.h(instance, str2)));
            return instance.doFinal(bArr);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Returns null for a null handler. Otherwise it returns a proxy implementing only cls, defined
     * in this class's loader; Proxy throws IllegalArgumentException if cls is not an interface.
     */
    public static Object newProxy(Class cls, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        return cls.cast(Proxy.newProxyInstance(SharedUtils.class.getClassLoader(), new Class[]{cls}, invocationHandler));
    }

    /**
     * Two au1 values match when their a.a arrays have equal length and their g() arrays pair up
     * position by position. At each position the entries are the same object, or both are non-null
     * with a fields equal by j and b fields equal after qq2.l. Order inside g() therefore matters.
     */
    public static boolean attributesEqual(au1 rdn, au1 rdn2) {
        if (rdn.a.a.length == rdn2.a.a.length) {
            h7[] typesAndValues = rdn.g();
            h7[] typesAndValues2 = rdn2.g();
            if (typesAndValues.length != typesAndValues2.length) {
                return false;
            }
            for (int i = 0; i != typesAndValues.length; i++) {
                h7 attributeTypeAndValue = typesAndValues[i];
                h7 attributeTypeAndValue2 = typesAndValues2[i];
                if (!(attributeTypeAndValue == attributeTypeAndValue2 || (attributeTypeAndValue != null && attributeTypeAndValue2 != null && attributeTypeAndValue.a.j(attributeTypeAndValue2.a) && qq2.l(attributeTypeAndValue.b).equals(qq2.l(attributeTypeAndValue2.b))))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Builds a g0 from str for the given OID. A leading '#' makes the rest a byte encoding parsed
     * with g0.k. A leading backslash is dropped before the OID-based choice. Otherwise the OID
     * picks o10, v or t10, with z10 as the default.
     */
    public static g0 convertStringValue(c0 objectIdentifier, String str) {
        if (str.length() != 0 && str.charAt(0) == '#') {
            try {
                // Characters after '#' are read in pairs: "#abcd" has length 5, so (5 - 1) / 2 = 2
                // bytes come from characters 1–2 and 3–4. An odd trailing character is ignored.
                int length = (str.length() - 1) / 2;
                byte[] bArr = new byte[length];
                for (int i = 0; i != length; i++) {
                    int i2 = (i * 2) + 1;
                    // The first character's qq2.x value goes in the high four bits and the
                    // second's in the low four.
                    bArr[i] = (byte) (qq2.x(str.charAt(i2 + 1)) | (qq2.x(str.charAt(i2)) << 4));
                }
                return g0.k(bArr);
            } catch (IOException unused) {
                // An IOException while decoding is rethrown as vo naming the OID's a field.
                throw new vo("can't recode value for oid " + objectIdentifier.a);
            }
        } else if (str.length() != 0 && str.charAt(0) == '\\') {
            // Only the backslash is removed; the rest of the text is then handled like any plain
            // string.
            str = str.substring(1);
        }
        // Each test compares the OID with a q8 constant through j, and an OID matching none of
        // them falls through to z10.
        if (objectIdentifier.j(q8.o) || objectIdentifier.j(q8.p)) {
            return new o10(str);
        } else if (objectIdentifier.j(q8.m)) {
            return new v(str);
        } else {
            if (!objectIdentifier.j(q8.j) && !objectIdentifier.j(q8.k) && !objectIdentifier.j(q8.l) && !objectIdentifier.j(q8.n)) {
                return new z10(str);
            }
            return new t10(str);
        }
    }

    /**
     * Returns the a field of an sy0 when that field is non-null. Every other input, including null
     * or an sy0 whose a is null, comes back unchanged.
     */
    public static final Object unwrapValue(Object obj) {
        ry0 readyStateHolder;
        boolean z = obj instanceof sy0;
        sy0 readyStateWrapper = null;
        if (z) {
            readyStateWrapper = (sy0) obj;
        }
        if (readyStateWrapper == null || (readyStateHolder = readyStateWrapper.a) == null) {
            return obj;
        }
        return readyStateHolder;
    }
}
