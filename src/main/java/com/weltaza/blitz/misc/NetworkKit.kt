package com.weltaza.blitz.misc

import android.content.Context
import android.webkit.WebSettings

object NetworkKit {
    /**
     * The WebView's user agent, or the system's HTTP agent where there is no WebView.
     */
    fun getUserAgent(context: Context): String = try {
        WebSettings.getDefaultUserAgent(context)
    } catch (e: RuntimeException) {
        System.getProperty("http.agent") ?: ""
    }
}
