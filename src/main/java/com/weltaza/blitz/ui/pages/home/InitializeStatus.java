package com.weltaza.blitz.ui.pages.home;

import unnamed.co2;
import unnamed.zd0;

public enum InitializeStatus {
   RUNNING,
   RUNNING_WITH_INDICATOR,
   COMPLETED;

   /**
    * Built once from values(), in declaration order, RUNNING first.
    */
   private static final zd0 $ENTRIES = co2.C(values());

   public static zd0 getEntries() {
      return $ENTRIES;
   }
}
