/*
 * Holds shared redirect constants and a check that classifies a status code as a redirect. The
 * constants are a set holding GET and HEAD and a logger named for the HttpRedirect plugin, both
 * built once when the class loads.
 */
package unnamed;

import java.util.Set;

import org.slf4j.Logger;
import io.ktor.http.HttpMethod;
import io.ktor.http.HttpStatusCode;
import io.ktor.util.logging.KtorSimpleLoggerJvmKt;
import kotlin.collections.SetsKt;

public abstract class HttpRedirectUtils {
    public static final Set REDIRECT_METHODS;
    public static final Logger LOGGER;

    static {
        REDIRECT_METHODS = SetsKt.setOf(new HttpMethod[]{HttpMethod.Companion.getGet(), HttpMethod.Companion.getHead()});
        LOGGER = KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.HttpRedirect");
    }

    /**
     * Compares only the numeric value, so any status with value 301, 302, 303, 307 or 308 counts,
     * whatever its description. For example, 304 and 300 return false.
     */
    public static final boolean isRedirect(HttpStatusCode httpStatusCode) {
        int i = httpStatusCode.getValue();
        return i == HttpStatusCode.Companion.getMovedPermanently().getValue() || i == HttpStatusCode.Companion.getFound().getValue()
                || i == HttpStatusCode.Companion.getTemporaryRedirect().getValue() || i == HttpStatusCode.Companion.getPermanentRedirect().getValue()
                || i == HttpStatusCode.Companion.getSeeOther().getValue();
    }
}
