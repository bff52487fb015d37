/*
 * Draws the documents screen body from the observed state's mode: a loading indicator, a list of
 * documents, or an empty-state indicator when the file list is empty. Each branch fills the screen
 * inside the given padding, and the list adds a 15 dp horizontal inset and 10 dp gaps between
 * items. The remaining parameters are only handed on to the item builder.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import unnamed.SheetState

@Composable
private fun DocumentsScreenContent(
    contentPadding: PaddingValues,
    listState: LazyListState,
    uiState: State<DocumentsState>,
    selection: MutableState<Set<String>>,
    navController: NavController,
    scope: CoroutineScope,
    pendingState: MutableState<DocumentsState?>,
    anchorState: SheetState,
) {
    // Reading uiState.value here subscribes this composable to the state, so a mode change
    // recomposes it; modes other than the two handled draw nothing.
    when (uiState.value.mode) {
        DocumentsScreenMode.Loading -> Box(Modifier.fillMaxSize().padding(contentPadding)) { StatusLoading() }
        DocumentsScreenMode.Contents -> {
            if (uiState.value.files.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(contentPadding),
                    state = listState,
                    contentPadding = PaddingValues(horizontal = 15.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top),
                ) {
                    // The builder's result is applied to this LazyListScope to emit the items.
                    LazyColumnContent(uiState, selection, navController, scope, pendingState, anchorState)(this)
                }
            } else {
                Box(Modifier.fillMaxSize().padding(contentPadding)) { StatusEmpty() }
            }
        }
        else -> {}
    }
}
