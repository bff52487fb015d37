/*
 * kotlinx.serialization serializer for Float values, shared through one static instance with a
 * primitive descriptor named kotlin.Float of kind FLOAT. serialize unboxes any Number to float and
 * writes it to the encoder. deserialize reads a float from the decoder and returns it boxed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class FloatSerializer implements KSerializer {
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast runs before the encoder null check, so a non-Number value fails with
        // ClassCastException even when encoder is null. A Double is narrowed, for example
        // 1.0000000001 becomes 1.0f.
        float floatValue = ((Number) value).floatValue();
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeFloat(floatValue);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return decoder.decodeFloat();
    }

    public static final FloatSerializer instance;
    public static final PrimitiveSerialDescriptor descriptor;

    static {
        FloatSerializer serializer = new FloatSerializer();
        instance = serializer;
        // Built once in the static initializer, so every getDescriptor call returns this same
        // object.
        descriptor = new PrimitiveSerialDescriptor("kotlin.Float", PrimitiveKind.FLOAT.INSTANCE);
    }
}
