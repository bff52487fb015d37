/*
 * Holds the logger of the default response validation plugin and an attribute key named
 * ValidateMark.
 */
package unnamed;

import org.slf4j.Logger;
import io.ktor.util.AttributeKey;
import io.ktor.util.logging.KtorSimpleLoggerJvmKt;

public abstract class ResponseValidation {

    public static final Logger LOGGER = KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.DefaultResponseValidation");
    public static final AttributeKey VALIDATE_MARK = new AttributeKey("ValidateMark");
}
