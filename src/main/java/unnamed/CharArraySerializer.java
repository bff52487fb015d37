/*
 * Serializes and deserializes char arrays by plugging char-specific steps into
 * kotlinx.serialization's PrimitiveArraySerializer, which is built on CharSerializer for the
 * element type. Encoding walks the array and writes each char as an indexed element of the array
 * descriptor. Decoding reads one char per given index and appends it to a CharArrayBuilder.
 * collectionSize and toBuilder expose an existing array's length and seed a builder from it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.CharArrayBuilder;
import kotlinx.serialization.internal.CharSerializer;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class CharArraySerializer extends PrimitiveArraySerializer<Character, char[], CharArrayBuilder> {
    public static final CharArraySerializer INSTANCE = new CharArraySerializer();

    public CharArraySerializer() {
        super(CharSerializer.INSTANCE);
    }

    @Override
    public final int collectionSize(char[] obj) {
        char[] cs = (char[]) obj;
        // Throws on a null array before the length is read.
        Intrinsics.checkNotNullParameter(cs, "<this>");
        return cs.length;
    }

    @Override 
    public final CharArrayBuilder toBuilder(char[] obj) {
        char[] cs = (char[]) obj;
        Intrinsics.checkNotNullParameter(cs, "<this>");
        return new CharArrayBuilder(cs);
    }

    @Override 
    public final char[] empty() {
        // Each call returns a new zero-length array.
        return new char[0];
    }

    @Override 
    public final void readElement(CompositeDecoder decoder, int index, CharArrayBuilder builder, boolean checkIndex) {
        CharArrayBuilder builder2 = builder;
        Intrinsics.checkNotNullParameter(builder2, "builder");
        // The char is appended to the builder rather than stored at index, so the result follows
        // the order in which the decoder supplies elements.
        char charValue = decoder.decodeCharElement(getDescriptor(), index);
        builder2.append$kotlinx_serialization_core(charValue);

    }

    @Override 
    public final void writeContent(CompositeEncoder encoder, char[] obj, int length) {
        char[] cs = obj;

        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(cs, "content");

        int i = 0;

        // Only the first length chars are written, so length must not exceed cs.length or cs[i]
        // throws ArrayIndexOutOfBoundsException.
        while (i < length) {
            char element = cs[i];
            // Each char is written through the composite encoder's element API.
            SerialDescriptor arrayType = getDescriptor();

            Intrinsics.checkNotNullParameter(arrayType, "descriptor");

            encoder.encodeCharElement(arrayType, i, element);
            i += 1;
        }
    }
}
