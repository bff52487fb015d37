package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.weltaza.blitz.services.repo.model.Product
import com.weltaza.blitz.ui.providers.SessionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*
 * Paywall 1 (TopUp1Screen): its header pager's advance, its top bar's title, the sheet's offset
 * and the items of its list (LazyColumnContent kind 1).
 */

/** Starts the header pager's next step. */
fun autoScrollPager(scope: CoroutineScope, pagerState: PagerState) {
    scope.launch { PagerAutoAdvance(pagerState) }
}

/** How long a header page stays before the pager moves on. */
suspend fun autoAdvanceBlock() = delay(3000)

/** The top bar has no title: only the close and refresh buttons over the banner. */
@Composable
fun TopUpTitle() {
}

/** The sheet starts at the banner's foot (width / 1.4423077), its rounded top 30dp over it. */
object ContentMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val height = (constraints.maxWidth / 1.4423077f - 30.dp.toPx()).toInt().coerceAtLeast(0)
        val placeables = measurables.map { it.measure(Constraints.fixed(constraints.maxWidth, height)) }
        return layout(constraints.maxWidth, height) { placeables.forEach { it.place(0, 0) } }
    }
}

@Suppress("UNCHECKED_CAST")
object ProductListComposables {
    private val spacer20 = TopUp1ItemLambda.INSTANCE as @Composable LazyItemScope.() -> Unit
    private val spacer22 = TopUp1ItemContent.instance as @Composable LazyItemScope.() -> Unit

    val header = spacer20
    val belowUpperContextItem = spacer22
    val upperMiddle: @Composable LazyItemScope.() -> Unit = { TopUp1HeaderItemLambda(this) }
    val lowerMiddle = spacer20
    val belowLowerContextItem = spacer22
    val belowSessionItem = spacer20
    val belowProductItem = spacer20
    val belowNavigationItem = spacer22
    val footer = spacer22
}

/** The app's card: icon, name, stars and what it does. */
@Composable
fun LazyItemScope.UpperContextItem(context: Context) = TopUpHeaderItem(context).content(this)

/** What members say: the heading and two comments. */
@Composable
fun LazyItemScope.LowerContextItem(context: Context) {
    Column {
        TopUp2HeaderRowComposable()
        ProductListComposables.belowUpperContextItem(this@LowerContextItem)
        with(TopUpReviewItem) { invoke() }
        ProductListComposables.belowUpperContextItem(this@LowerContextItem)
        with(AvatarItemContent) { invoke() }
    }
}

/** The product's price card and buy button. */
@Composable
fun LazyItemScope.SessionItem(
    context: Context, state: MutableState<*>, navController: NavController, product: Product,
    sessionModel: SessionModel, scope: CoroutineScope,
) = TopUpHeaderItem2(context, state, navController, product, sessionModel, scope).invoke(this, currentComposer, 0)

/** The product's terms (e.g. how it renews). */
@Composable
fun ProductItem(product: Product) {
    Text(
        product.remark ?: "",
        Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        style = TextStyle(color = Color(0xFF999999), fontSize = 12.sp, textAlign = TextAlign.Center),
    )
}

/** The user agreement and privacy policy links. */
@Composable
fun LazyItemScope.NavigationItem(navController: NavController) = TopUpAgreementRow(navController)
