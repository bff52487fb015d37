package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.weltaza.blitz.services.repo.model.Product
import com.weltaza.blitz.ui.providers.SessionModel
import kotlinx.coroutines.CoroutineScope

/**
 * The list built from a product and the session (a paywall's LazyColumn): kind 1 of
 * LazyColumnContent, split out of DocumentsListContent.kt, whose documents list (kind 0) is in the
 * build while the items below are not written yet.
 */
class ProductListContent private constructor(
    private val subject: Any,
    private val payload: Any,
    private val scope: CoroutineScope,
    private val navController: NavController,
    private val holder: Any,
    private val state: MutableState<*>,
) : (LazyListScope) -> Unit {

    /**
     * Kind 1 stores the context as subject, the product as payload and the session model as
     * holder; invoke casts them back by kind.
     */
    constructor(
        context: Context,
        mutableState: MutableState<*>,
        navController: NavController,
        product: Product,
        sessionModel: SessionModel,
        scope: CoroutineScope
    ) : this(context, product, scope, navController, sessionModel, mutableState)

    override fun invoke(lazyListScope: LazyListScope) {
                // Rows appear top to bottom in exactly this call order.
                lazyListScope.item(content = ProductListComposables.header)

                val context = subject as Context
                lazyListScope.item { UpperContextItem(context) }

                lazyListScope.item(content = ProductListComposables.belowUpperContextItem)
                lazyListScope.item(content = ProductListComposables.upperMiddle)
                lazyListScope.item(content = ProductListComposables.lowerMiddle)

                lazyListScope.item { LowerContextItem(context) }

                lazyListScope.item(content = ProductListComposables.belowLowerContextItem)

                val product = payload as Product
                val sessionModel = holder as SessionModel
                lazyListScope.item { SessionItem(context, state, navController, product, sessionModel, scope) }

                lazyListScope.item(content = ProductListComposables.belowSessionItem)

                lazyListScope.item { ProductItem(product) }

                lazyListScope.item(content = ProductListComposables.belowProductItem)

                lazyListScope.item { NavigationItem(navController) }

                lazyListScope.item(content = ProductListComposables.belowNavigationItem)
                lazyListScope.item(content = ProductListComposables.footer)
    }
}
