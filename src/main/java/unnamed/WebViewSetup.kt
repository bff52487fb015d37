package unnamed

import android.content.Context
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebSettings
import android.webkit.WebView
import kotlin.jvm.internal.Ref

/**
 * The web page's onCreated: cookies, scroll bars and settings of the new WebView, which is then
 * published through [second] wrapped in a [WebViewController]. Split out of ComposeCallback (its
 * kind 12), whose other kinds need names the build does not have yet.
 */
class WebViewSetup(private val first: Any?, private val second: Any?) : (WebView) -> Unit {
    override fun invoke(p1: WebView) {
        val view = p1 as WebView

        // Set the websites cookie
        CookieSyncManager.createInstance(first as Context)
        CookieSyncManager.getInstance()
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.setAcceptFileSchemeCookies(true)

        // Set the faded scroll bar
        view.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        view.setScrollbarFadingEnabled(true)
        view.setHorizontalScrollBarEnabled(false)
        view.setDrawingCacheEnabled(true)
        view.setLongClickable(true)

        // Set the view to being interactable
        view.setFocusable(true)
        view.setFocusableInTouchMode(true)

        // Initialize the WebSettings
        val webSettings = view.getSettings()
        val isWebsiteJavaScriptEnabled = true
        webSettings.setJavaScriptEnabled(isWebsiteJavaScriptEnabled)

        // Enable the onclick for window.open
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.setSupportMultipleWindows(false)

        webSettings.setSupportZoom(true)
        webSettings.setBuiltInZoomControls(true)
        webSettings.setDisplayZoomControls(false)
        webSettings.setDomStorageEnabled(true)
        webSettings.setDatabaseEnabled(true)
        webSettings.setUseWideViewPort(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setSaveFormData(true)
        webSettings.setSavePassword(true)
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT)
        webSettings.setAllowContentAccess(true)
        webSettings.setAllowFileAccess(true)
        // Pages loaded from file URLs cannot read other files or other origins.
        webSettings.setAllowFileAccessFromFileURLs(false)
        webSettings.setAllowUniversalAccessFromFileURLs(false)
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)

        WebView.enableSlowWholeDocumentDraw()
        // This setting is static and affects every WebView in the process. After it, the
        // wrapping controller is published through second.
        WebView.setWebContentsDebuggingEnabled(false)
        (second as Ref.ObjectRef<Any?>).element = WebViewController(view, null)
        Unit
    }
}
