/*
 * Serializes boolean arrays for kotlinx.serialization one element at a time. Encoding walks the
 * array and writes each value with its index. Decoding appends each value it reads to a
 * BooleanArrayBuilder, and the base class builds the array from it. One shared instance is kept in
 * c.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanArrayBuilder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class BooleanArraySerializer extends PrimitiveArraySerializer<Boolean, boolean[], BooleanArrayBuilder>
{
    /**
     * Shared instance, created once in the static block.
     */
    public static final BooleanArraySerializer c;

    public BooleanArraySerializer() {
        super(BooleanSerializer.INSTANCE);
    }

    @Override
    public final int collectionSize(boolean[] obj)
    {
        boolean[] bArr = obj;
        Intrinsics.checkNotNullParameter(bArr, "<this>");
        return bArr.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int i, BooleanArrayBuilder obj, boolean z)
    {
        BooleanArrayBuilder builder = obj;
        Intrinsics.checkNotNullParameter(builder, "builder");
        // The index i is used only to read the value; the builder appends, so the array's order
        // follows the order of the calls.
        boolean value = decoder.decodeBooleanElement(getDescriptor(), i);
        builder.append$kotlinx_serialization_core(value);
    }

    @Override
    public final BooleanArrayBuilder toBuilder(boolean[] obj) {
        boolean[] bArr = obj;
        Intrinsics.checkNotNullParameter(bArr, "<this>");
        // Starts the builder from the existing array, so decoding can extend it.
        return new BooleanArrayBuilder(bArr);
    }

    @Override
    public final boolean[] empty()
    {
        // A new zero-length array is returned on each call.
        boolean[] bArr = new boolean[0];
        return bArr;
    }

    @Override
    public final void writeContent(CompositeEncoder cx, boolean[] obj, int number)
    {
        boolean[] bArr = obj;
        Intrinsics.checkNotNullParameter(cx, "encoder");
        Intrinsics.checkNotNullParameter(bArr, "content");
        int i = 0;
        // Writes only the first number elements, so number 0 writes nothing and a number above the
        // array length throws ArrayIndexOutOfBoundsException.
        while (i < number)
        {
            boolean z = bArr[i];
            SerialDescriptor descriptor = getDescriptor();
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            cx.encodeBooleanElement(descriptor, i, z);
            i = i + 1;
        }
    }

    static
    {
        BooleanArraySerializer serializer = new BooleanArraySerializer();
        c = serializer;
    }
}
