package unnamed;

public final class CharSerializer implements DeserializerStrategy {
   public static final CharSerializer INSTANCE = new CharSerializer();
   public static final fs1 descriptor;

   public final PrimitiveTypeDesc getDescriptor() {
      return descriptor;
   }

   public final void serialize(jc0 encoder, Object value) {
      // A value that is not a Character fails here with ClassCastException, before the encoder is
      // checked.
      char charValue = ((Character)value).charValue();
      qq2.q(encoder, "encoder");
      encoder.m(charValue);
   }

   public final Object deserialize(InlineDecoder decoder) {
      qq2.q(decoder, "decoder");
      return decoder.g();
   }

   static {
      // The descriptor is built once and shared by every use of INSTANCE.
      fs1 charDescriptor = new fs1("kotlin.Char", ds1.c);
      descriptor = charDescriptor;
   }
}
