/*
 * A kotlinx.serialization serializer for a single Kotlin Char. It reports a primitive CHAR
 * descriptor named "kotlin.Char". serialize unboxes the value and calls encodeChar; deserialize
 * calls decodeChar and returns the boxed result. INSTANCE and descriptor are single shared objects
 * created when the class loads.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class CharSerializer implements KSerializer {
   public static final CharSerializer INSTANCE = new CharSerializer();
   public static final PrimitiveSerialDescriptor descriptor;

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final void serialize(Encoder encoder, Object value) {
      // The cast and unboxing happen before the encoder check. A non-Character value therefore
      // throws ClassCastException, and a null value throws NullPointerException, before the
      // encoder is examined.
      char charValue = ((Character)value).charValue();
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      encoder.encodeChar(charValue);
   }

   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      return decoder.decodeChar();
   }

   static {
      // The descriptor is built once here, so getDescriptor always returns the same object.
      PrimitiveSerialDescriptor charDescriptor = new PrimitiveSerialDescriptor("kotlin.Char", PrimitiveKind.CHAR.INSTANCE);
      descriptor = charDescriptor;
   }
}
