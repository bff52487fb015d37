package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

/** A document row's tap: opens the viewer. */
class DocumentClickAction(private val entry: FileItem, private val state: MutableState<*>, private val navController: NavController) : () -> Unit {
    override fun invoke() = PdfNavigation.navigateToPdfViewer(navController, entry.file, 0)
}

/** A row of the documents list: the document [index] of the list state. */
@Composable
fun LazyItemScope.DocumentListItem(
    state: State<*>,
    dialogState: MutableState<*>,
    navController: NavController,
    scope: CoroutineScope,
    tappedItem: MutableState<*>,
    sheetState: SheetState,
    index: Int,
) {
    DocumentItemContent(state, dialogState, navController, scope, tappedItem, sheetState).invoke(this, index, currentComposer, 0)
}
