package unnamed;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The logger uses the plugin's full class name, so its output can be filtered under that name.
 * supportedTypes lists five body types.
 */
public abstract class ContentNegotiationConstants {
    public static final Logger logger;
    public static final Set supportedTypes;

    static {
        Logger logger2 = LoggerFactory.getLogger("io.ktor.client.plugins.contentnegotiation.ContentNegotiation");
        Checks.checkNotNullExpressionValue(logger2, "getLogger(...)");
        logger = logger2;
        supportedTypes = CollectionFactory.setOf(new ClassRef[]{ClassRefs.of(byte[].class), ClassRefs.of(String.class),
                ClassRefs.of(StatusCode.class), ClassRefs.of(ByteChannel.class), ClassRefs.of(OutgoingBody.class)});
    }
}
