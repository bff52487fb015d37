package com.weltaza.blitz.ui.pages.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InitializeStatus {
   RUNNING,
   RUNNING_WITH_INDICATOR,
   COMPLETED;

   /**
    * Built once from values(), in declaration order, RUNNING first.
    */
   private static final EnumEntries<InitializeStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<InitializeStatus> getEntries() {
      return $ENTRIES;
   }
}
