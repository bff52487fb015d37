/*
 * Builds a top-up screen with a full-screen Scaffold. Its content is built by TopUpPageContent
 * from a header pager, the context, a product taken from the options, a coroutine scope, the nav
 * controller, the session model and a shared loading flag. A Box holds the Scaffold, so a loading
 * dialog can be drawn on top of it whenever that flag is true. The back button pops the navigation
 * back stack.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.weltaza.blitz.services.repo.model.Opts
import com.weltaza.blitz.ui.providers.LocalSessionModel
import com.weltaza.pdfscanner.R
import unnamed.TopUpPageContent as TopUp1Content

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TopUp1Screen() {
    val context = LocalContext.current
    val navController = LocalNavController.current
    // The pager opens on page 0 and has one page per entry in topUpHeaderBgs.
    val pagerState = rememberPagerState(0) { topUpHeaderBgs.size }

    val sessionModel = LocalSessionModel.current

    val coroutineScope = rememberCoroutineScope()

    // The flag is remembered across recompositions and handed to the page content, which can
    // change it to show or hide the dialog.
    val isLoading = remember { mutableStateOf(false) }

    val opts = Opts.current
    // If productMap or product3 is null, this throws and the screen cannot compose.
    val product3 = opts.productMap?.product3!!

    // Keyed on the current page, so the effect starts again after each page change and the
    // previous effect coroutine is cancelled.
    LaunchedEffect(pagerState.currentPage) {
        autoScrollPager(coroutineScope, pagerState)
    }

    BackHandler {
        navController.popBackStack()
    }

    Box {
        // TopUpPageContent returns a composable that is called with the Scaffold's padding values.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            content = {
                TopUp1Content(
                    pagerState,
                    context,
                    product3,
                    coroutineScope,
                    navController,
                    sessionModel,
                    isLoading
                )(it)
            }
        )

        if (isLoading.value) {
            LoadingDialog("处理中…")
        }
    }
}

