package com.weltaza.blitz.services.repo.model;

import unnamed.n51;
import unnamed.y32;
import unnamed.z30;

/**
 * Has no fields; the annotation and Companion.serializer() both lead to the same
 * NeverSerializer.INSTANCE.
 */
@y32(
   with = NeverSerializer.class
)
public final class Never {
   public static final int $stable = 0;
   public static final Never.Companion Companion = new Never.Companion((z30) null);

   public static final class Companion {
      private Companion() {
      }

      public final n51 serializer() {
         return NeverSerializer.INSTANCE;
      }

      public Companion(z30 constructorMarker) {
         this();
      }
   }
}
