package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.webkit.compose.WebViewNavigator
import androidx.webkit.compose.rememberWebViewNavigator
import androidx.webkit.compose.rememberWebViewState
import com.weltaza.pdfscanner.R
import kotlin.jvm.internal.Ref

/**
 * The web page (/web): [visitUrl] in a WebView under a top bar with [stickyTitle], or the page's own
 * title when that is null; back, forward and reload below it when [showNavCtrl].
 */
@Composable
fun WebScreen(stickyTitle: String?, visitUrl: String, showNavCtrl: Boolean) {
    val navController = LocalNavController.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val state = rememberWebViewState(visitUrl)
    val navigator = rememberWebViewNavigator()
    val title = remember { mutableStateOf<String?>(null) }
    val controller = remember { Ref.ObjectRef<Any?>() }
    val client = remember { WebScreenClient(scope, title, controller) }
    Scaffold(
        topBar = {
            TopBar(
                title = { Text(stickyTitle ?: title.value ?: "", maxLines = 1, overflow = TextOverflow.Ellipsis) },
                navigationIcon = {
                    IconButton(onClick = { navController.navigateUp() }) {
                        Image(painterResource(R.drawable.nav_ic_chevron_left), null)
                    }
                },
            )
        },
        bottomBar = {
            if (showNavCtrl) {
                Row(Modifier.fillMaxWidth().navigationBarsPadding().height(48.dp)) { WebNavBarContent(navigator, state) }
            }
        },
    ) { padding -> WebScreenContent(state, navigator, client, context, controller, padding) }
}

/** Code 0 goes back, 1 forward, anything else reloads (NavigatorAction). */
fun onClick(navigator: WebViewNavigator, code: Int) {
    NavigatorAction(navigator, code).invoke()
}

@Suppress("UNCHECKED_CAST")
val backIcon = BackIconContent.instance as @Composable RowScope.() -> Unit

val forwardIcon: @Composable RowScope.() -> Unit = { Icon(Icons.Default.ArrowForwardIos, null) }

val reloadIcon: @Composable RowScope.() -> Unit = { Icon(Icons.Default.Refresh, null) }
