package com.weltaza.blitz.services.repo.model;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class NeverSerializer implements KSerializer<Object> {
   public static final NeverSerializer INSTANCE = new NeverSerializer();
   private static final SerialDescriptor descriptor;
   public static final int $stable;

   /**
    * Opens a structure and ends it without reading any element, then returns a new empty Never.
    */
   @Override
   public Never deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      Never never = new Never();
      compositeDecoder.endStructure(descriptor);
      return never;
   }

   public void serialize(Encoder encoder, Never value) {
      SerialDescriptor desc = this.getDescriptor();
      encoder.beginStructure(desc).endStructure(desc);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   /**
    * A value that is not a Never fails here with ClassCastException.
    */
   @Override
   public void serialize(Encoder encoder, Object value) {
      this.serialize(encoder, (Never) value);
   }

   private NeverSerializer() {
   }

   static {
      $stable = 8;
      // Built once, under the name "Never", with no element descriptors.
      descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("Never", new SerialDescriptor[0], builder -> Unit.INSTANCE);
   }
}
