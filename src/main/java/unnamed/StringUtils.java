/*
 * String helpers: a polynomial hash and a null-or-empty test.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class StringUtils {

    /**
     * Computes s[0]*31^(n-1) + ... + s[n-1] with int overflow, the formula of String.hashCode;
     * "ab" gives 97*31+98 = 3105 and the empty string gives 0.
     */
    public static int hash(String str) {
        int length = str.length();
        int i = 0;
        if (length > 0) {
            int i2 = 0;
            for (char c : str.toCharArray()) {
                i2 = (i2 * 31) + c;
            }
            i = i2;
        }
        return i;
    }

    /**
     * Null counts as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() <= 0;
    }

    static {
        Pattern.compile("([\t\r\n])+");
    }
}
