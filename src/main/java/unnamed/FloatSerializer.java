package unnamed;

public final class FloatSerializer implements KSerializer {
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Any Number is accepted and narrowed to float, so a Double can lose precision; a
        // non-Number throws ClassCastException.
        float floatValue = ((Number) value).floatValue();
        Intrinsics.q(encoder, "encoder");
        encoder.encodeFloat(floatValue);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.q(decoder, "decoder");
        return decoder.F();
    }

    public static final FloatSerializer instance;
    public static final PrimitiveSerialDescriptor descriptor;

    static {
        FloatSerializer serializer = new FloatSerializer();
        instance = serializer;
        // Built once in the static block and shared by every use of this serializer.
        descriptor = new PrimitiveSerialDescriptor("kotlin.Float", PrimitiveKind.FLOAT);
    }
}
