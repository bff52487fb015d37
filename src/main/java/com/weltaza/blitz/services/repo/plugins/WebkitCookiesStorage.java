package com.weltaza.blitz.services.repo.plugins;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.ArrayList;

import io.ktor.client.plugins.cookies.CookiesStorage;
import io.ktor.http.Cookie;
import io.ktor.http.CookieKt;
import io.ktor.http.Url;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

public final class WebkitCookiesStorage implements CookiesStorage {
   public static final int $stable = 8;
   private final Context context;

   public WebkitCookiesStorage(Context context) {
      this.context = context;
   }

   @Override
   public Object addCookie(Url requestUrl, Cookie cookie, Continuation<? super Unit> completion) {
      // flush runs in finally, so it still happens when setCookie throws; the exception still
      // propagates.
      try {
         // createInstance runs before CookieManager is used, here and in get.
         CookieSyncManager.createInstance(this.context);
         CookieManager.getInstance().setCookie(requestUrl.toString(), CookieKt.renderSetCookieHeader(cookie));
      } finally {
         CookieManager cookieManager = CookieManager.getInstance();
         cookieManager.flush();
      }

      return Unit.INSTANCE;
   }

   @Override
   public Object get(Url requestUrl, Continuation<? super java.util.List<Cookie>> completion) {
      CookieSyncManager.createInstance(this.context);
      String cookieHeader = CookieManager.getInstance().getCookie(requestUrl.toString());
      // A null or empty header skips parsing and returns cc0.a.
      if (cookieHeader != null && cookieHeader.length() != 0) {
         // The split is on "; " exactly, so pairs joined by ";" without a space stay in one part.
         Iterable parts = StringsKt.split(cookieHeader, new String[]{"; "}, false, 0);
         ArrayList cookies = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));

         for(Object part : parts) {
            String cookieString = (String) part;
            cookies.add(CookieKt.parseServerSetCookieHeader(cookieString));
         }

         return cookies;
      } else {
         return CollectionsKt.emptyList();
      }
   }

   @Override
   public void close() {
   }

   public final Context getContext() {
      return this.context;
   }
}
