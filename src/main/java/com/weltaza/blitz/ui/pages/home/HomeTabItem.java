package com.weltaza.blitz.ui.pages.home;

import androidx.navigation.compose.NavNode;

import com.weltaza.pdfscanner.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Closed set of tabs: the constructors are private or need the marker, and the three nested
 * singletons are the only subclasses.
 */
public abstract class HomeTabItem {
   public static final int $stable;
   private final String title;
   private final int icon;
   private final int iconSel;
   private final NavNode node;

   /**
    * icon and iconSel are drawable resource ids for the unselected and selected states.
    */
   private HomeTabItem(String title, int icon, int iconSel, NavNode node) {
      this.title = title;
      this.icon = icon;
      this.iconSel = iconSel;
      this.node = node;
   }

   public final String getTitle() {
      return this.title;
   }

   public final int getIcon() {
      return this.icon;
   }

   public final int getIconSel() {
      return this.iconSel;
   }

   public final NavNode getNode() {
      return this.node;
   }

   /**
    * Entry used by the nested tabs; the marker is ignored and they pass null.
    */
   public HomeTabItem(String title, int icon, int iconSel, NavNode node, DefaultConstructorMarker constructorMarker) {
      this(title, icon, iconSel, node);
   }

   static {
      // Stability is taken from NavNode, since every tab holds one.
      $stable = NavNode.$stable;
   }

   public static final class Documents extends HomeTabItem {
      public static final int $stable = 0;
      public static final HomeTabItem.Documents INSTANCE = new HomeTabItem.Documents();

      private Documents() {
         // The title and the NavNode label are the same literal, so change them together.
         super("文档", R.drawable.home_tab_documents, R.drawable.home_tab_documents_sel, new NavNode("/documents", "文档"), (DefaultConstructorMarker) null);
      }

      @Override
      public String toString() {
         return "Documents";
      }

      @Override
      public int hashCode() {
         // Constant hash, matching equals, which treats every Documents as equal.
         return -804546595;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof HomeTabItem.Documents)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public static final class Overview extends HomeTabItem {
      public static final int $stable = 0;
      public static final HomeTabItem.Overview INSTANCE = new HomeTabItem.Overview();

      private Overview() {
         super("首页", R.drawable.home_tab_overview, R.drawable.home_tab_overview_sel, new NavNode("/overview", "首页"), (DefaultConstructorMarker) null);
      }

      @Override
      public String toString() {
         return "Overview";
      }

      @Override
      public int hashCode() {
         // Constant hash, matching equals, which treats every Overview as equal.
         return 1443557300;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof HomeTabItem.Overview)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public static final class Profile extends HomeTabItem {
      public static final int $stable = 0;
      public static final HomeTabItem.Profile INSTANCE = new HomeTabItem.Profile();

      private Profile() {
         super("我的", R.drawable.home_tab_profile, R.drawable.home_tab_profile_sel, new NavNode("/profile", "我的"), (DefaultConstructorMarker) null);
      }

      @Override
      public String toString() {
         return "Profile";
      }

      @Override
      public int hashCode() {
         // Constant hash, matching equals, which treats every Profile as equal.
         return -972696562;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof HomeTabItem.Profile)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
