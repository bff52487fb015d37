/*
 * Hands out the kotlinx JSON array serializer singleton.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonArraySerializer;

public final class SerializerHolder2 {
    public final KSerializer serializer() {
        return JsonArraySerializer.INSTANCE;
    }
}
