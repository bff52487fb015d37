package unnamed;

import java.util.Set;

import org.slf4j.Logger;

public abstract class HttpRedirectUtils {
    public static final Set REDIRECT_METHODS;
    public static final Logger LOGGER;

    static {
        // Only GET and HEAD are in this set.
        REDIRECT_METHODS = SharedUtils2.setOf(new HttpMethodType[]{HttpMethodType.GET, HttpMethodType.HEAD});
        LOGGER = Loggers.create("io.ktor.client.plugins.HttpRedirect");
    }

    /**
     * Compares numeric codes only, so any status with code 301, 302, 303, 307 or 308 matches,
     * whatever its description.
     */
    public static final boolean isRedirect(HttpStatusCode httpStatusCode) {
        int i = httpStatusCode.value;
        return i == HttpStatusCode.MOVED_PERMANENTLY.value || i == HttpStatusCode.FOUND.value
                || i == HttpStatusCode.TEMPORARY_REDIRECT.value || i == HttpStatusCode.PERMANENT_REDIRECT.value
                || i == HttpStatusCode.SEE_OTHER.value;
    }
}
