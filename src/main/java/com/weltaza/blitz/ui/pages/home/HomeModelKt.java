package com.weltaza.blitz.ui.pages.home;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import unnamed.RequestExecutor2;

public final class HomeModelKt {
   /**
    * Static local; a read with no HomeModel provided calls missingHomeModel and fails, so readers
    * need a provider above them.
    */
   private static final ProvidableCompositionLocal<HomeModel> LocalHomeModel = CompositionLocalKt.staticCompositionLocalOf(HomeModelKt::missingHomeModel);

   public static final ProvidableCompositionLocal<HomeModel> getLocalHomeModel() {
      return LocalHomeModel;
   }

   // Default value used when no HomeModel has been provided
   private static final HomeModel missingHomeModel() {
      RequestExecutor2.throwUninitialized("HomeModel");
      // unreachable: throwUninitialized always throws
      throw null;
   }
}
