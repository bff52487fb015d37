package unnamed;

import org.slf4j.Logger;

public abstract class HttpPlainTextLog {
    /**
     * Logs under the name of Ktor's HttpPlainText plugin so its output groups with that plugin.
     */
    public static final Logger logger = Globals.getLogger("io.ktor.client.plugins.HttpPlainText");
}
