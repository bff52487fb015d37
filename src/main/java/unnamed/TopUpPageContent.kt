/*
 * Composable callable for a top-up page drawn as three stacked layers in one Box. The bottom layer
 * is a horizontal pager of banner images at a fixed width-to-height ratio. Above it sits a column
 * with a spacer sized by ContentMeasurePolicy and a lazy list with a surface-coloured background
 * and rounded top corners. On top is a transparent bar. Box draws children in order, so the column
 * covers the pager and the bar covers both; the spacer's height decides how much banner shows
 * above the list. The list content and the bar actions receive the same scope, Boolean state,
 * session model and navigation controller.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.weltaza.blitz.services.repo.model.Product
import com.weltaza.blitz.ui.providers.SessionModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.RowScope
import unnamed.LazyColumnContent as DocumentsListContent
import unnamed.ThemeKt.LocalPalette

class TopUpPageContent(
    private val pagerState: PagerState,
    private val context: Context,
    private val product: Product,
    private val scope: CoroutineScope,
    private val navController: NavController,
    private val sessionModel: SessionModel,
    private val state: MutableState<Boolean>
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        Box (
            modifier = Modifier.fillMaxSize().padding(contentPadding)
        ) {
            // Width fills the Box and height comes from the ratio: a box 360 dp wide gives a pager
            // about 249.6 dp tall.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth().aspectRatio(1.4423077f),
            ) {
                // The page index is passed to TopUpPagerImage for each page.
                TopUpPagerImage(it)
            }

            Column (
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                // Whatever height ContentMeasurePolicy gives this single full-width Spacer pushes
                // the list down by that amount.
                Layout(
                    content = { Spacer(modifier = Modifier.fillMaxWidth()) },
                    measurePolicy = ContentMeasurePolicy
                )

                // Read once during composition and used for the list's background colour.
                val palette = LocalPalette.current

                // Only the top two corners of the background are rounded, at 30 dp. The list fills
                // the rest of the column below the spacer.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().background(
                        palette.surface,
                        RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp)
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = DocumentsListContent(context, state, navController, product, sessionModel, scope)
                )
            }

            // Transparent bar drawn over the pager banner
            TopBar(
                title = { TopUpTitle() },
                navigationIcon = { NavigateUpIcon(navController) },
                centerTitle = false,
                actions = TopUpAppBar(scope, state, sessionModel, navController) as @Composable RowScope.() -> Unit,
                containerColor = Color.Transparent,
                elevation = 0.dp
            )
        }
    }
}
