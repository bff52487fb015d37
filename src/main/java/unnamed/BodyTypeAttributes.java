/*
 * Exposes one shared Ktor attribute key, named BodyTypeAttributeKey, for typed lookups in an
 * attribute map.
 */
package unnamed;

import io.ktor.util.AttributeKey;

public abstract class BodyTypeAttributes {
    public static final AttributeKey bodyTypeKey = new AttributeKey("BodyTypeAttributeKey");
}
