package com.weltaza.blitz.services.repo.model;

import unnamed.bx;
import unnamed.jc0;
import unnamed.n32;
import unnamed.n51;
import unnamed.r30;
import unnamed.uo2;
import unnamed.xz;

public final class NeverSerializer implements n51 {
   public static final NeverSerializer INSTANCE = new NeverSerializer();
   private static final n32 descriptor;
   public static final int $stable;

   /**
    * Opens a structure and ends it without reading any element, then returns a new empty Never.
    */
   @Override
   public Never deserialize(r30 decoder) {
      n32 descriptor = this.getDescriptor();
      bx compositeDecoder = decoder.c(descriptor);
      Never never = new Never();
      compositeDecoder.a(descriptor);
      return never;
   }

   public void serialize(jc0 encoder, Never value) {
      n32 desc = this.getDescriptor();
      encoder.c(desc).a(desc);
   }

   @Override
   public n32 getDescriptor() {
      return descriptor;
   }

   /**
    * A value that is not a Never fails here with ClassCastException.
    */
   @Override
   public void serialize(jc0 encoder, Object value) {
      this.serialize(encoder, (Never) value);
   }

   private NeverSerializer() {
   }

   static {
      $stable = 8;
      // Built once, under the name "Never", with no element descriptors.
      descriptor = uo2.r("Never", new n32[0], xz.W);
   }
}
