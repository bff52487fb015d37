/*
 * Waits 300 ms and then copies the WebView's current title, which may be null, into the state.
 */
package unnamed

import android.webkit.WebView

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun webTitleUpdate(title: MutableState<String?>, webView: WebView) {
    delay(300.milliseconds)
    title.value = webView.title
}
