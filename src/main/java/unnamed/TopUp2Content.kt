package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.weltaza.blitz.services.repo.model.Product
import com.weltaza.blitz.ui.providers.SessionModel
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
private val spacer10 = TopUpItemContent.INSTANCE as @Composable LazyItemScope.() -> Unit

@Suppress("UNCHECKED_CAST")
private val spacer22 = TopUpItemLambda.INSTANCE as @Composable LazyItemScope.() -> Unit

/**
 * Paywall 2's page: while the server's products load a spinner, on failure a retry, then the
 * header pager, a tile a product (the server's default one chosen), what members say and the
 * agreement links; over it the close and refresh bar.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun topUp2Content(
    pagerState: PagerState, apiStatus: State<LoadState>, vm: TopUpCallbacks, context: Context,
    dataReady: State<Array<Product>?>, products: MutableState<List<Product>>, navController: NavController,
    scope: CoroutineScope, loading: MutableState<Boolean>, sessionModel: SessionModel, selected: MutableState<Product?>,
) {
    LaunchedEffect(products.value) {
        if (selected.value == null) {
            selected.value = products.value.firstOrNull { it.isDefault?.value == true } ?: products.value.firstOrNull()
        }
    }
    Box(Modifier.fillMaxSize()) {
        when (apiStatus.value) {
            LoadState.DONE -> LazyColumn(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                item { HorizontalPager(pagerState, Modifier.fillMaxWidth().aspectRatio(1.4423077f)) { TopUpPagerImage(it) } }
                item(content = spacer10)
                item { TopUpItemsRow(products, selected) }
                item(content = spacer22)
                item { TopUp2HeaderRowComposable() }
                item(content = spacer10)
                item { with(TopUpReviewItem) { invoke() } }
                item(content = spacer10)
                item { with(AvatarItemContent) { invoke() } }
                item(content = spacer22)
                item { TopUpAgreementRow(navController) }
                item(content = spacer22)
            }
            LoadState.ERROR -> StatusError { vm.load() }
            else -> StatusLoading()
        }
        TopBar(
            title = {},
            navigationIcon = { NavigateUpIcon(navController) },
            centerTitle = false,
            actions = TopUpAppBar(scope, loading, sessionModel, navController) as @Composable RowScope.() -> Unit,
            containerColor = Color.Transparent,
        )
    }
}

/**
 * Paywall 2's buy button, for the chosen product: buys it, then re-reads the user and leaves the
 * paywall if VIP.
 */
@Composable
fun TopUpBottomBar(
    apiStatus: State<LoadState>, products: State<List<Product>>, scope: CoroutineScope, context: Context,
    navController: NavController, sessionModel: SessionModel, loading: MutableState<Boolean>, selected: MutableState<Product?>,
) {
    if (apiStatus.value != LoadState.DONE || products.value.isEmpty()) return
    Box(Modifier.fillMaxWidth().padding(horizontal = 38.dp, vertical = 10.dp)) {
        TextButton(
            onClick = SessionLaunchAction(context, selected, loading, navController, sessionModel, scope),
            modifier = Modifier.fillMaxWidth().height(60.dp)
                .background(Brush.verticalGradient(listOf(Color(4294931315), Color(4294722151))), RoundedCornerShape(30.dp)),
            enabled = selected.value != null,
            shape = RoundedCornerShape(30.dp),
            colors = ButtonDefaults.textButtonColors(backgroundColor = Color.Transparent, contentColor = Color.White),
            contentPadding = PaddingValues(0.dp),
            content = TopUpComposables.payButtonContent,
        )
    }
}

/** A product tile's face: its name, its monthly price and its total. */
@Composable
fun ProductTileContent(isActive: Boolean, item: Product) {
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(item.productNameUser ?: "", style = TextStyle(color = Color(0xff333333), fontSize = 14.sp))
        Text(
            item.monthRemark ?: "",
            style = TextStyle(color = Color(if (isActive) 0xfffa345c else 0xff333333), fontSize = 18.sp, fontWeight = FontWeight.Bold),
        )
        Text(item.totalRemark ?: "", style = TextStyle(color = Color(0xff999999), fontSize = 12.sp))
    }
}
