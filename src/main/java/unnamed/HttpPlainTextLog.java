/*
 * Exposes one shared SLF4J Logger created through Ktor's KtorSimpleLogger under the HttpPlainText
 * plugin's logger name.
 */
package unnamed;

import org.slf4j.Logger;
import io.ktor.util.logging.KtorSimpleLoggerJvmKt;

public abstract class HttpPlainTextLog {
    public static final Logger logger = KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.HttpPlainText");
}
