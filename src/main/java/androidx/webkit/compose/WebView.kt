package androidx.webkit.compose

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import android.webkit.WebView as PlatformWebView

/**
 * The page a [WebView] shows: the URL it loads, whether it is still loading and the errors of the
 * current request.
 */
class WebViewState(val url: String) {
    var loadingState: LoadingState by mutableStateOf(LoadingState.Initializing)
        internal set
    val isLoading: Boolean get() = loadingState !is LoadingState.Finished
    val errorsForCurrentRequest = mutableStateListOf<WebViewError>()
}

@Composable
fun rememberWebViewState(url: String): WebViewState = remember(url) { WebViewState(url) }

/**
 * Back, forward and reload for the WebView it is given to; canGoBack and canGoForward follow its
 * history.
 */
class WebViewNavigator {
    internal var webView: PlatformWebView? = null
    var canGoBack by mutableStateOf(false)
        internal set
    var canGoForward by mutableStateOf(false)
        internal set

    fun navigateBack() = webView?.goBack()

    fun navigateForward() = webView?.goForward()

    fun reload() = webView?.reload()
}

@Composable
fun rememberWebViewNavigator(): WebViewNavigator = remember { WebViewNavigator() }

/**
 * Keeps the [WebViewState] and the [WebViewNavigator] of a [WebView] up to date; subclass it to add
 * behaviour.
 */
open class ComposeWebViewClient : WebViewClient() {
    internal lateinit var state: WebViewState
    internal lateinit var navigator: WebViewNavigator

    override fun onPageStarted(view: PlatformWebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state.loadingState = LoadingState.Loading(0f)
        state.errorsForCurrentRequest.clear()
    }

    override fun onPageFinished(view: PlatformWebView, url: String?) {
        super.onPageFinished(view, url)
        state.loadingState = LoadingState.Finished
        doUpdateVisitedHistory(view, url, false)
    }

    override fun doUpdateVisitedHistory(view: PlatformWebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        navigator.canGoBack = view.canGoBack()
        navigator.canGoForward = view.canGoForward()
    }

    // Only a failure of the page itself counts; a failed image or script of it does not.
    override fun onReceivedError(view: PlatformWebView, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (error != null && request?.isForMainFrame != false) {
            state.errorsForCurrentRequest.add(WebViewError(request, error))
        }
    }
}

/**
 * A platform WebView that loads [state]'s URL. [onCreated] sets the new view up before it loads; the
 * back key goes back in the page history while there is one.
 */
@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    navigator: WebViewNavigator = rememberWebViewNavigator(),
    client: ComposeWebViewClient = remember { ComposeWebViewClient() },
    onCreated: (PlatformWebView) -> Unit = {},
) {
    BackHandler(navigator.canGoBack) { navigator.navigateBack() }
    client.state = state
    client.navigator = navigator
    val loadedState = remember { arrayOfNulls<WebViewState>(1) }
    AndroidView(
        factory = { context ->
            PlatformWebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                onCreated(this)
                webViewClient = client
                navigator.webView = this
                loadUrl(state.url)
                loadedState[0] = state
            }
        },
        modifier = modifier,
        update = { view ->
            if (loadedState[0] !== state) {
                loadedState[0] = state
                view.loadUrl(state.url)
            }
        },
        onRelease = {
            navigator.webView = null
            it.destroy()
        },
    )
}
