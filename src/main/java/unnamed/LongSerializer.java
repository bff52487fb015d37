package unnamed;

public final class LongSerializer implements KSerializer {
    public static final LongSerializer INSTANCE;
    public static final PrimitiveDescriptor descriptor;

    static {
        INSTANCE = new LongSerializer();
        descriptor = new PrimitiveDescriptor("kotlin.Long", PrimitiveKind.LONG);
    }

    @Override
    public final Object deserialize(final InlineDecoder decoder) {
        CheckUtils.checkNotNullParameter(decoder, "decoder");
        return decoder.decodeLong();
    }

    @Override
    public final PrimitiveTypeDesc getDescriptor() {
        return LongSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        // Unboxing happens before the encoder check, so a non-Number value throws
        // ClassCastException first.
        long value = ((Number)o).longValue();
        CheckUtils.checkNotNullParameter(encoder, "encoder");
        encoder.encodeLong(value);
    }
}
