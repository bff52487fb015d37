package com.weltaza.blitz.ui.providers;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import unnamed.RequestExecutor2;

public final class NavCtrlKt {
   /**
    * Static local for the home pager state; a read with no provider calls missingHomeTabCtrl and
    * fails instead of giving a default pager.
    */
   private static final ProvidableCompositionLocal<PagerState> LocalHomeTabCtrl = CompositionLocalKt.staticCompositionLocalOf(NavCtrlKt::missingHomeTabCtrl);

   public static final ProvidableCompositionLocal<PagerState> getLocalHomeTabCtrl() {
      return LocalHomeTabCtrl;
   }

   // Default value used when no PagerState has been provided
   private static final PagerState missingHomeTabCtrl() {
      RequestExecutor2.throwUninitialized("PagerState");
      // unreachable: throwUninitialized always throws
      throw null;
   }
}
