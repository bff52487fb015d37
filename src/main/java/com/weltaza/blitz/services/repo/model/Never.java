package com.weltaza.blitz.services.repo.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * Has no fields; the annotation and Companion.serializer() both lead to the same
 * NeverSerializer.INSTANCE.
 */
@Serializable(
   with = NeverSerializer.class
)
public final class Never {
   public static final int $stable = 0;
   public static final Never.Companion Companion = new Never.Companion((DefaultConstructorMarker) null);

   public static final class Companion {
      private Companion() {
      }

      public final KSerializer serializer() {
         return NeverSerializer.INSTANCE;
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
