/*
 * Supplies the item content for two LazyColumns as a function object over LazyListScope, so an
 * instance can be passed straight to a LazyColumn's content parameter. Each secondary constructor
 * stores its arguments in generic slots and tags them with a kind, and invoke casts the slots back
 * by that kind. For kind 0, invoke emits a header, then one row per file in the documents state's
 * current value, then a footer. For any other kind, it emits a fixed run of static and context,
 * session, product and navigation items.
 */
package unnamed

import unnamed.DocumentsState as DocumentsUiState

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import unnamed.SheetState as BottomSheetState
import com.weltaza.blitz.services.repo.model.Product
import com.weltaza.blitz.ui.providers.SessionModel
import kotlinx.coroutines.CoroutineScope

// Content of two LazyColumns: the documents list (kind 0) and a list built from a product and the session (kind 1)
class LazyColumnContent private constructor(
    private val kind: Int,
    private val subject: Any,
    private val payload: Any,
    private val scope: CoroutineScope,
    private val navController: NavController,
    private val holder: Any,
    private val state: MutableState<*>,
) : (LazyListScope) -> Unit {

    /**
     * Builds kind 1: the context goes into subject, the product into payload, the session model
     * into holder and mutableState into state.
     */
    constructor(
        context: Context,
        mutableState: MutableState<*>,
        navController: NavController,
        product: Product,
        sessionModel: SessionModel,
        scope: CoroutineScope
    ) : this(1, context, product, scope, navController, sessionModel, mutableState)

    /**
     * Builds kind 0: the State goes into subject, mutableState2 into payload, the sheet state into
     * holder and mutableState into state.
     */
    constructor(
        state: State<*>,
        mutableState: MutableState<*>,
        navController: NavController,
        scope: CoroutineScope,
        mutableState2: MutableState<*>,
        sheetState: BottomSheetState
    ) : this(0, state, mutableState2, scope, navController, sheetState, mutableState)

    /**
     * The casts below hold only because each constructor pairs its kind with matching slot types,
     * and any kind other than 0 takes the second branch.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        when (kind) {
            0 -> {
                lazyListScope.item(content = DocumentsComposables.listHeader)
                val pagedItems = subject as State<*>
                // The row count comes from the value current when this runs.
                val files = (pagedItems.value as DocumentsUiState).files
                val currentItem = state
                val selectedItem = payload as MutableState<*>
                val sheetState = holder as BottomSheetState
                // Each row is handed the State itself and its index rather than a file object, so
                // it looks the file up when it composes.
                lazyListScope.items(files.size) { index ->
                    DocumentListItem(pagedItems, currentItem, navController, scope, selectedItem, sheetState, index)
                }
                lazyListScope.item(content = DocumentsComposables.listFooter)
            }

            else -> {
                lazyListScope.item(content = ProductListComposables.header)

                // In this branch subject is always the Context from the first constructor.
                val context = subject as Context
                lazyListScope.item { UpperContextItem(context) }

                lazyListScope.item(content = ProductListComposables.belowUpperContextItem)
                lazyListScope.item(content = ProductListComposables.upperMiddle)
                lazyListScope.item(content = ProductListComposables.lowerMiddle)

                lazyListScope.item { LowerContextItem(context) }

                lazyListScope.item(content = ProductListComposables.belowLowerContextItem)

                val product = payload as Product
                val sessionModel = holder as SessionModel
                // Only this item gets the shared mutable state.
                lazyListScope.item { SessionItem(context, state, navController, product, sessionModel, scope) }

                lazyListScope.item(content = ProductListComposables.belowSessionItem)

                lazyListScope.item { ProductItem(product) }

                lazyListScope.item(content = ProductListComposables.belowProductItem)

                lazyListScope.item { NavigationItem(navController) }

                lazyListScope.item(content = ProductListComposables.belowNavigationItem)
                lazyListScope.item(content = ProductListComposables.footer)
            }
        }
    }
}
