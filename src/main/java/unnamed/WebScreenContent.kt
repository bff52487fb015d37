/*
 * Shows a web page filling the padded area. While the current request has errors or is still
 * loading, it covers the page with an error or loading status on the theme background.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.webkit.compose.WebView
import androidx.webkit.compose.WebViewNavigator
import androidx.webkit.compose.WebViewState
import unnamed.ThemeKt.LocalPalette
import kotlin.jvm.internal.Ref
import unnamed.NavigatorAction
import unnamed.StatusError
import unnamed.StatusLoading
import unnamed.WebScreenClient

@Composable
fun WebScreenContent(
    state: WebViewState,
    navigator: WebViewNavigator,
    client: WebScreenClient,
    context: Context,
    onEvent: Ref.ObjectRef<Any?>,
    contentPadding: PaddingValues
) {
    Box(Modifier.fillMaxSize().padding(contentPadding)) {
        WebView(
            state = state,
            modifier = Modifier.fillMaxSize(),
            navigator = navigator,
            client = client,
            onCreated = WebViewSetup(context, onEvent)
        )

        // Errors are checked first, so a failed request shows the error status even while it is
        // still loading. With neither, the page is left uncovered.
        when {
            state.errorsForCurrentRequest.isNotEmpty() -> Box(
                Modifier.fillMaxSize().background(LocalPalette.current.background)
            ) { StatusError(remember(navigator) { NavigatorAction(navigator, 3) }) }

            state.isLoading -> Box(
                Modifier.fillMaxSize().background(LocalPalette.current.background)
            ) { StatusLoading() }
        }
    }
}
