package unnamed;

public final class IntArraySerializer extends PrimitiveArrayDescriptor {
    public static final IntArraySerializer INSTANCE = new IntArraySerializer();

    public IntArraySerializer() {
        super(IntElementSerializer.INSTANCE);
    }

    @Override
    public final int collectionSize(Object obj) {
        int[] iArr = (int[]) obj;
        Intrinsics.checkNotNullParameter(iArr, "<this>");
        return iArr.length;
    }

    @Override
    public final void readElement(StructuredDecoder structuredDecoder, int i, Object obj, boolean z) {
        IntArrayBuilder builder = (IntArrayBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Values are appended at builder.position; ensureCapacity must run before the write so the
        // buffer has room for one more.
        int iDecodeIntElement = structuredDecoder.readIntElement(this.descriptor, i);
        ArrayBuilderSupport.ensureCapacity(builder);
        int[] iArr = builder.buffer;
        int i2 = builder.position;
        // Writes at the old position, then advances: position 3 stores at index 3 and leaves 4.
        builder.position = i2 + 1;
        iArr[i2] = iDecodeIntElement;
    }

    @Override
    public final Object toBuilder(Object obj) {
        int[] iArr = (int[]) obj;
        Intrinsics.checkNotNullParameter(iArr, "<this>");
        // The builder starts from the given array's contents.
        return new IntArrayBuilder(iArr);
    }

    @Override
    public final Object empty() {
        // A new zero-length array on every call.
        return new int[0];
    }

    @Override
    public final void serializeContent(StructuredEncoder encoder, Object obj, int i) {
        int[] content = (int[]) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // Only the first i elements are written, each preceded by its element index; i must not
        // exceed content.length.
        for (int i2 = 0; i2 < i; i2++) {
            int element = content[i2];
            // The encoder must be a StreamingEncoder, or the cast throws ClassCastException.
            StreamingEncoder streamingEncoder = (StreamingEncoder) encoder;
            ElementDescriptor descriptor = this.descriptor;
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            streamingEncoder.encodeElement(descriptor, i2);
            streamingEncoder.encodeInt(element);
        }
    }
}
