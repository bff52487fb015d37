/*
 * Looks up four Charset and CharsetEncoder methods by reflection once, at class load, and stores
 * them in static fields together with a flag that says whether every lookup succeeded.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class CharsetMethods {
    public static Method forNameMethod;
    public static Method canEncodeMethod;
    public static Method newEncoderMethod;
    public static Method canEncodeCharMethod;
    /**
     * True only when all four Method fields were found.
     */
    public static boolean available;

    static {
        try {
            Class<?> charsetClass = Class.forName("java.nio.charset.Charset");
            Class<?> charsetEncoderClass = Class.forName("java.nio.charset.CharsetEncoder");
            forNameMethod = charsetClass.getMethod("forName", new Class[]{String.class});
            canEncodeMethod = charsetClass.getMethod("canEncode", new Class[0]);
            newEncoderMethod = charsetClass.getMethod("newEncoder", new Class[0]);
            canEncodeCharMethod = charsetEncoderClass.getMethod("canEncode", new Class[]{char.class});
            available = true;
        } catch (Exception exception) {
            forNameMethod = null;
            canEncodeMethod = null;
            canEncodeCharMethod = null;
            newEncoderMethod = null;
            available = false;
        }
    }
}
