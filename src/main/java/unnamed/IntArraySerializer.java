/*
 * kotlinx.serialization serializer for int arrays, built on PrimitiveArraySerializer with
 * IntSerializer as the element serializer. Decoding fills an IntArrayBuilder, created by toBuilder
 * from an existing array, and readElement appends each decoded int; encoding writes the first i
 * elements one by one through the composite encoder. One shared INSTANCE is exposed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntArrayBuilder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class IntArraySerializer extends PrimitiveArraySerializer<Integer, int[], IntArrayBuilder> {
    public static final IntArraySerializer INSTANCE = new IntArraySerializer();

    public IntArraySerializer() {
        super(IntSerializer.INSTANCE);
    }

    @Override
    public final int collectionSize(int[] obj) {
        int[] iArr = (int[]) obj;
        Intrinsics.checkNotNullParameter(iArr, "<this>");
        return iArr.length;
    }

    @Override
    public final void readElement(CompositeDecoder structuredDecoder, int i, IntArrayBuilder obj, boolean z) {
        IntArrayBuilder builder = obj;
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Index i addresses the element in the descriptor; appending keeps decoded order equal to
        // stream order.
        int iDecodeIntElement = structuredDecoder.decodeIntElement(getDescriptor(), i);
        builder.append$kotlinx_serialization_core(iDecodeIntElement);
    }

    @Override
    public final IntArrayBuilder toBuilder(int[] obj) {
        int[] iArr = (int[]) obj;
        Intrinsics.checkNotNullParameter(iArr, "<this>");
        return new IntArrayBuilder(iArr);
    }

    @Override
    public final int[] empty() {
        return new int[0];
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, int[] obj, int i) {
        int[] content = obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // Writes indices 0 to i-1 only; for {4, 5, 6} with i of 3 it encodes 4, 5, 6 at indices 0,
        // 1, 2.
        for (int i2 = 0; i2 < i; i2++) {
            int element = content[i2];
            // Each element is written through the composite encoder.
            SerialDescriptor descriptor = getDescriptor();
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            encoder.encodeIntElement(descriptor, i2, element);
        }
    }
}
