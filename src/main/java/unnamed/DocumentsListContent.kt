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

// Content of the documents LazyColumn (kind 0); its product list (kind 1) is ProductListContent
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
     * Kind 0 stores the paged state as subject, mutableState2 as payload, the sheet state as
     * holder and mutableState as state.
     */
    constructor(
        state: State<*>,
        mutableState: MutableState<*>,
        navController: NavController,
        scope: CoroutineScope,
        mutableState2: MutableState<*>,
        sheetState: BottomSheetState
    ) : this(0, state, mutableState2, scope, navController, sheetState, mutableState)

    override fun invoke(lazyListScope: LazyListScope) {
        // Any kind other than 0 takes the product branch, so the casts there must match the first
        // constructor.
        when (kind) {
            0 -> {
                lazyListScope.item(content = DocumentsComposables.listHeader)
                val pagedItems = subject as State<*>
                val files = (pagedItems.value as DocumentsUiState).files
                val currentItem = state
                val selectedItem = payload as MutableState<*>
                val sheetState = holder as BottomSheetState
                // Each row gets the shared state and its index rather than its file; an empty list
                // yields only the header and footer.
                lazyListScope.items(files.size) { index ->
                    DocumentListItem(pagedItems, currentItem, navController, scope, selectedItem, sheetState, index)
                }
                lazyListScope.item(content = DocumentsComposables.listFooter)
            }

            else -> {
            }
        }
    }
}
