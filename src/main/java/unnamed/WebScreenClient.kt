package unnamed

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.webkit.compose.ComposeWebViewClient
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The web page's WebView and the job that reads its title; WebViewSetup publishes it once the view
 * is created.
 */
class WebViewController(val view: WebView, var titleJob: Job?)

/**
 * After each page has loaded, reads the page title into [title] (webTitleUpdate), replacing a read
 * still pending for an earlier page.
 */
class WebScreenClient(
    private val scope: CoroutineScope,
    private val title: MutableState<String?>,
    private val controller: Ref.ObjectRef<Any?>,
) : ComposeWebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        val current = controller.element as? WebViewController ?: return
        current.titleJob?.cancel()
        current.titleJob = scope.launch { webTitleUpdate(title, current.view) }
    }
}
