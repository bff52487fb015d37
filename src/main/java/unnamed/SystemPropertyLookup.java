/*
 * Looks up a configuration value by key, checking security properties first, then a per-thread
 * override map, then system properties. Boolean flags are read case-insensitively on top of that
 * lookup.
 */
package unnamed;

import java.security.AccessControlException;
import java.security.AccessController;
import java.util.Map;
import java.security.PrivilegedAction;
import java.security.Security;

public abstract class SystemPropertyLookup {
    /**
     * Per-thread map of overrides; when a thread has none set, lookups go straight on to system
     * properties.
     */
    public static final ThreadLocal localProperties = new ThreadLocal();

    public static String getProperty(final String key) {
        final String v = (String) AccessController
                .doPrivileged((PrivilegedAction<String>) () -> Security.getProperty(key));
        if (v != null) {
            return v;
        }

        Map<String, String> p = (Map<String, String>) localProperties.get();
        if (p != null) {
            String s = p.get(key);
            if (s != null) {
                return s;
            }
        }

        return (String) AccessController.doPrivileged((PrivilegedAction<String>) () -> System.getProperty(key));
    }

    public static boolean getBooleanProperty(String key) {
        boolean b = false;
        try {
            String s = getProperty(key);
            // Only a four-letter value spelling true in any mix of cases counts. Example: TRUE and
            // tRuE give true, while yes, 1 or true with spaces give false. A null value, or an
            // AccessControlException during the lookup, leaves false.
            if (s != null && s.length() == 4 && (s.charAt(0) == 't' || s.charAt(0) == 'T')
                    && (s.charAt(1) == 'r' || s.charAt(1) == 'R')
                    && (s.charAt(2) == 'u' || s.charAt(2) == 'U')
                    && (s.charAt(3) == 'e' || s.charAt(3) == 'E')) {
                b = true;
            }
        } catch (AccessControlException e) {
        }
        return b;
    }
}
