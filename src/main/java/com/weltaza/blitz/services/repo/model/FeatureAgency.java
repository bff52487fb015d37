package com.weltaza.blitz.services.repo.model;

/**
 * Singleton with no state of its own; each call reads Opts.Companion.getCurrent() again, so
 * nothing is cached here.
 */
public final class FeatureAgency {
   public static final int $stable = 0;
   public static final FeatureAgency INSTANCE = new FeatureAgency();

   private FeatureAgency() {
   }

   /**
    * When type2 is present, only the value 1 enables; 0 or any other number disables.
    */
   public static boolean getEnableClosed() {
      SwitchMap switchMap = Opts.Companion.getCurrent().getSwitchMap();
      boolean enabled;
      if (switchMap != null) {
         Integer type2 = switchMap.getType2();
         if (type2 != null) {
            int value = type2.intValue();
            enabled = value == 1;
            return enabled;
         }
      }

      // A missing switch counts as enabled
      enabled = true;
      return enabled;
   }

   /**
    * True only for status 2; isReviewing needs status 1, so the two are never true at once.
    */
   public static boolean isBeingExpanded() {
      Integer status = Opts.Companion.getCurrent().getStatus();
      boolean expanding;
      if (status != null && status == 2) {
         expanding = true;
      } else {
         expanding = false;
      }

      return expanding;
   }

   /**
    * Same rule as getEnableClosed, but reads type1.
    */
   public static boolean isForceAccessVipEnabled() {
      SwitchMap switchMap = Opts.Companion.getCurrent().getSwitchMap();
      boolean enabled;
      if (switchMap != null) {
         Integer type1 = switchMap.getType1();
         if (type1 != null) {
            int value = type1.intValue();
            enabled = value == 1;
            return enabled;
         }
      }

      // A missing switch counts as enabled
      enabled = true;
      return enabled;
   }

   public static boolean isReviewing() {
      boolean reviewing;
      boolean result;
      check: {
         Integer status = Opts.Companion.getCurrent().getStatus();
         if (status != null) {
            int statusValue = status.intValue();
            if (statusValue == 1) {
               reviewing = true;
               break check;
            }
         }

         reviewing = false;
      }

      result = reviewing;
      return result;
   }

   /**
    * Needs productMap and product3 both present; product3's content is not examined.
    */
   public static boolean isTopUpSubscriptionEnabled() {
      ProductMap productMap = Opts.Companion.getCurrent().getProductMap();
      boolean enabled;
      if ((productMap != null ? productMap.getProduct3() : null) != null) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }
}
