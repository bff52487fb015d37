/*
 * Answers two separate questions: is the loaded Conscrypt at least version 2.1, and does OkHttp's
 * Conscrypt platform report that it is supported?
 */
package unnamed;

import org.conscrypt.Conscrypt;
import okhttp3.internal.platform.ConscryptPlatform;

public abstract class ConscryptSupport {
    // True for Conscrypt 2.1.0 or newer
    public static boolean isVersionSupported() {
        Conscrypt.Version version = Conscrypt.version();
        // For example, 2.0.9 fails, while 2.1.0, 2.3.0 and 3.0.0 pass.
        if (version.major() != 2 ? version.major() > 2 : version.minor() == 1 ? version.patch() >= 0 : version.minor() > 1) {
            return true;
        }
        return false;
    }

    public static boolean isEnabled() {
        return ConscryptPlatform.Companion.isSupported();
    }
}
