package com.weltaza.blitz.services.repo.plugins;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.ArrayList;

import unnamed.cc0;
import unnamed.fi2;
import unnamed.gq;
import unnamed.mz;
import unnamed.rz;
import unnamed.t82;
import unnamed.th2;
import unnamed.wz;
import unnamed.yz;

public final class WebkitCookiesStorage implements yz {
   public static final int $stable = 8;
   private final Context context;

   public WebkitCookiesStorage(Context context) {
      this.context = context;
   }

   @Override
   public Object addCookie(fi2 requestUrl, rz cookie, mz completion) {
      // flush runs in finally, so it still happens when setCookie throws; the exception still
      // propagates.
      try {
         // createInstance runs before CookieManager is used, here and in get.
         CookieSyncManager.createInstance(this.context);
         CookieManager.getInstance().setCookie(requestUrl.h, wz.e(cookie));
      } finally {
         CookieManager cookieManager = CookieManager.getInstance();
         cookieManager.flush();
      }

      return th2.a;
   }

   @Override
   public Object get(fi2 requestUrl, mz completion) {
      CookieSyncManager.createInstance(this.context);
      String cookieHeader = CookieManager.getInstance().getCookie(requestUrl.h);
      // A null or empty header skips parsing and returns cc0.a.
      if (cookieHeader != null && cookieHeader.length() != 0) {
         // The split is on "; " exactly, so pairs joined by ";" without a space stay in one part.
         Iterable parts = t82.M0(cookieHeader, new String[]{"; "});
         ArrayList cookies = new ArrayList(gq.f0(parts, 10));

         for(Object part : parts) {
            String cookieString = (String) part;
            cookies.add(wz.d(cookieString));
         }

         return cookies;
      } else {
         return cc0.a;
      }
   }

   @Override
   public void close() {
   }

   public final Context getContext() {
      return this.context;
   }
}
