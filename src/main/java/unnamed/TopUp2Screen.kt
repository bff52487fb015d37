/*
 * Renders a top-up screen: a header pager that advances on its own, plus a product list and bottom
 * bar fed by a view model that loads once when the screen first appears. The view model's status
 * and data flows are collected as state. When the status reaches DONE, the data is copied once
 * into a saveable list, which is shared with the scaffold's bottom bar and content. Those children
 * also share the saveable selected product and the commenceAuth flag; while that flag is true, a
 * progress dialog is layered over the scaffold. The file also defines the comment-card and
 * selectable product-tile composables.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.weltaza.blitz.extensions.compose.LaunchedOnceEffect
import com.weltaza.blitz.services.repo.model.Product
import com.weltaza.blitz.ui.providers.LocalSessionModel
import com.weltaza.pdfscanner.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LoadingDialog as ProgressDialog
import unnamed.NavViewModelFactory2 as NavViewModelFactory
import unnamed.ThemeKt.LocalPalette
import unnamed.TopUpCallbacks as ProductStateHolder

/**
 * The pager's page count and the auto-advance timing are both derived from this array's size, so
 * adding a drawable here adds a page and lengthens the first page's dwell time.
 */
val topUpHeaderBgs = arrayOf(
    R.drawable.topup_header_bg_0,
    R.drawable.topup_header_bg_1,
    R.drawable.topup_header_bg_2
)

@Composable
fun TopUp2Screen() {
    val context = LocalContext.current
    val navController = LocalNavController.current as NavController
    val pageState  = rememberPagerState(
        pageCount = { topUpHeaderBgs.size }
    )
    val sessionModel = LocalSessionModel.current
    val scope = rememberCoroutineScope()

    val commenceAuth = remember { mutableStateOf(false) }
    val selected = rememberSaveable { mutableStateOf<Product?>(null) }

    // The factory is only provided when the owner is a navigation back stack entry
    val factoryContext = LocalContext.current
    // checkNotNull throws IllegalStateException with this message when no owner is in scope.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // A null factory makes viewModel fall back to the owner's default factory.
    val factory = if (owner is NavBackStackEntry) NavViewModelFactory(factoryContext, owner) else null
    val vm = viewModel<ProductStateHolder>(
        viewModelStoreOwner = owner,
        factory = factory,
        extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    )
    val apiStatus = vm.status.collectAsStateWithLifecycle()
    val dataReady = vm.data.collectAsStateWithLifecycle()
    val asyncfetch = rememberSaveable {
        mutableStateOf(listOf<Product>())
    }

    // The key is the boolean comparison, so the effect reruns only when the status enters or
    // leaves DONE. The isEmpty check keeps an already filled list, such as one restored by
    // rememberSaveable, from being overwritten by a later load.
    LaunchedEffect(apiStatus.value == LoadState.DONE) {
        if(apiStatus.value == LoadState.DONE) {
            if(dataReady.value != null && asyncfetch.value.isEmpty())
                asyncfetch.value = dataReady.value!!.toList()
        }
    }

    LaunchedOnceEffect {
        vm.load()
    }

    // Keying on currentPage cancels the pending timer whenever the page changes, by swipe or by
    // animation, and starts a new one.
    LaunchedEffect(key1 = pageState.currentPage) {
        launch {
            // The wait shrinks on later pages: with 3 backgrounds, page 0 waits 3000 ms, page 1
            // waits 2000 ms and page 2 waits 1000 ms.
            delay((topUpHeaderBgs.size - pageState.currentPage) * 1000L )
            // From the last page the pager animates back to page 0, so the header loops
            // indefinitely.
            if(pageState.currentPage == (topUpHeaderBgs.size - 1))
                pageState.animateScrollToPage(0)
            else
                pageState.animateScrollToPage(pageState.currentPage+1)
        }
    }

    BackHandler {
        navController.navigateUp()
    }

    Box {
        Scaffold(modifier = Modifier.fillMaxSize(),
            bottomBar = {
                TopUpBottomBar(apiStatus, asyncfetch, scope, context, navController, sessionModel, commenceAuth, selected)
            }, content = {
                topUp2Content(pageState, apiStatus, vm, context, dataReady, asyncfetch, navController, scope, commenceAuth, sessionModel, selected)
            })

        // The dialog is declared after the Scaffold inside the Box, so it draws on top of it; it
        // is shown whenever a child sets commenceAuth to true.
        if(commenceAuth.value) {
            // Show a progress dialog
            ProgressDialog("处理中…")
        }
    }
}

/**
 * claimedBy is used as a drawable resource id for the leading avatar image.
 */
@Composable
fun CommentTile(claimedBy: Int, username: String, commentNote: String) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(Color(0xffffffff), RoundedCornerShape(10.dp))
        .border(1.dp, Color(0xfff0f0f0), RoundedCornerShape(10.dp))
        .padding(15.dp, 15.dp), verticalArrangement = Arrangement.Top) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Image(painter = painterResource(claimedBy), contentDescription = null)

            Spacer(modifier = Modifier.width(7.dp))

            // weight(1f) lets the name take all leftover row width, which pushes the quote icon to
            // the right edge.
            Text(text = username, modifier = Modifier.weight(1f),
                style = TextStyle(
                    lineHeight = 16.8.sp,
                    fontSize = 0xc.sp,
                    color = Color(0xff666666)
                )
            )

            Spacer(modifier = Modifier.width(7.dp))

            Image(painter = painterResource(R.drawable.topup_ic_quote_right), contentDescription = null)
        }

        Spacer(modifier = Modifier.height(4.dp))

        Text(text = commentNote,
            style = TextStyle(
                lineHeight = 16.8.sp,
                fontSize = 0xc.sp,
                color = Color(0xff333333)
            )
        )
    }
}

@Composable
fun ProductTile(
    onClick: () -> Unit, item: Product,
    isActive: Boolean
) {
    // enabled is the inverse of isActive, so the selected tile ignores further taps while the
    // other tiles stay clickable.
    OutlinedButton(onClick = onClick,
        modifier = Modifier
            .width(105.dp)
            .height(120.dp)
            .shadow(
                elevation = 4.dp, RoundedCornerShape(15.dp),
                ambientColor = Color(if(isActive) 0xffffd6d6 else 0xffdedede),
                spotColor = if(isActive) Color(0xfffa345c) else Color.Black
            ),
        enabled = !isActive,
        shape = RoundedCornerShape(15.dp),
        border = BorderStroke(2.dp, if(isActive) Color(0xfffa345c) else Color.Transparent),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = LocalPalette.current.primary
        ), contentPadding = PaddingValues(0.dp))
    {
        ProductTileContent(
            isActive,
            item
        )
    }
}
