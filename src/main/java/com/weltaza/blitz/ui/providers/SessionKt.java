package com.weltaza.blitz.ui.providers;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import unnamed.RequestExecutor2;

public final class SessionKt {
   /**
    * Static local; a read with no provider fails, and a new provided value recomposes all content
    * under it.
    */
   private static final ProvidableCompositionLocal<SessionModel> LocalSessionModel = CompositionLocalKt.staticCompositionLocalOf(SessionKt::missingSessionModel);

   public static final ProvidableCompositionLocal<SessionModel> getLocalSessionModel() {
      return LocalSessionModel;
   }

   // Default value used when no SessionModel has been provided
   private static final SessionModel missingSessionModel() {
      RequestExecutor2.throwUninitialized("SessionModel");
      // unreachable: throwUninitialized always throws
      throw null;
   }
}
