package com.weltaza.blitz.ui.pages.privacypolicy;

/**
 * Holds a title and description pair; both are stored as given, null included, and never changed.
 */
final class PermissionItem {
   private final String title;
   private final String desc;

   public PermissionItem(String title, String desc) {
      this.title = title;
      this.desc = desc;
   }

   public final String getDesc() {
      return this.desc;
   }

   public final String getTitle() {
      return this.title;
   }
}
