/*
 * Immutable holder for one KSerializer, with no behaviour beyond the field.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public SerializerHolder(KSerializer serializer) {
        super();
        this.serializer = serializer;
    }

    public final KSerializer serializer;
}
