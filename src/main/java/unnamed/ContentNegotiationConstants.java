/*
 * Holds two shared constants built once in the static initializer: an SLF4J logger under the Ktor
 * client content-negotiation name and a fixed set of five Kotlin classes.
 */
package unnamed;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import io.ktor.http.HttpStatusCode;
import io.ktor.http.content.OutgoingContent;
import io.ktor.utils.io.ByteReadChannel;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class ContentNegotiationConstants {
    public static final Logger logger;
    public static final Set supportedTypes;

    static {
        Logger logger2 = LoggerFactory.getLogger("io.ktor.client.plugins.contentnegotiation.ContentNegotiation");
        Intrinsics.checkNotNullExpressionValue(logger2, "getLogger(...)");
        logger = logger2;
        // The set holds the KClass of byte arrays, String, HttpStatusCode, ByteReadChannel and
        // OutgoingContent, so a membership check must pass a KClass, not a java.lang.Class.
        supportedTypes = SetsKt.setOf(new KClass[]{Reflection.getOrCreateKotlinClass(byte[].class), Reflection.getOrCreateKotlinClass(String.class),
                Reflection.getOrCreateKotlinClass(HttpStatusCode.class), Reflection.getOrCreateKotlinClass(ByteReadChannel.class), Reflection.getOrCreateKotlinClass(OutgoingContent.class)});
    }
}
