/*
 * Holds the shared logger named for the Ktor client UserAgent plugin, created once at class load.
 */
package unnamed;

import org.slf4j.Logger;
import io.ktor.util.logging.KtorSimpleLoggerJvmKt;

public abstract class UserAgentLogging {
    public static final Logger logger = KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.UserAgent");
}
