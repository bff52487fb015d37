package unnamed;

import org.slf4j.Logger;

public abstract class UserAgentLogging {
    /**
     * Shared logger registered under the Ktor UserAgent plugin name.
     */
    public static final Logger logger = CoreUtils.createLogger("io.ktor.client.plugins.UserAgent");
}
