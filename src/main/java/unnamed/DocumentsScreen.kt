/*
 * Shows the document list held by the local convert callback's UI state, with a bottom sheet for
 * the tapped file and a dialog for the chosen action. tappedItem is handed to the list rows and to
 * the sheet content, and it is cleared whenever the sheet hides. showFullItem is handed to the
 * list, the sheet and each dialog callback; a non-null value shows the dialog that matches its
 * action, and dismissing sets it back to null. isProgress is given to the callbacks and shows a
 * progress dialog while it is true.
 */
package unnamed

import unnamed.DeleteDialog
import unnamed.ImportCallback
import unnamed.LoadingDialog as ProgressDialog
import unnamed.LocalConvertCallback as LocalUriCallback
import unnamed.LocalNavController as LocalNavHostController
import unnamed.PasswordDialogField
import unnamed.RemovePasswordDialog
import unnamed.RenameDialog
import unnamed.SessionLaunchAction as DocumentActionHandler

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun DocumentsScreen() {

    val context = LocalContext.current

    val navController = LocalNavHostController.current
    val uriCallback = LocalUriCallback.current

    // The Unit key makes refresh run once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        uriCallback.refresh()
    }

    // Collection pauses while the lifecycle is below STARTED and resumes when it returns.
    val pagedItems = uriCallback.uiState.collectAsStateWithLifecycle()

    val listState = rememberLazyListState()

    val bottomSheetState = rememberBottomSheetState()
    // The file whose sheet is open; null means none.
    val tappedItem = remember { mutableStateOf<FileItem?>(null) }
    // The menu action whose dialog is shown; null means no dialog.
    val showFullItem = remember { mutableStateOf<DocumentMenuItem?>(null) }
    val isProgress = remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()

    // Forget the tapped item once the sheet is hidden
    LaunchedEffect(bottomSheetState.visible) {
        if (!bottomSheetState.visible) {
            tappedItem.value = null
        }
    }

    Box {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = DocumentsComposables.topBar,
        ) { padding ->
            // An empty folder shows the empty status view.
            if (pagedItems.value.mode == DocumentsScreenMode.Contents && pagedItems.value.files.isEmpty()) {
                Box(Modifier.fillMaxSize().padding(padding)) { StatusEmpty() }
            } else if (pagedItems.value.mode == DocumentsScreenMode.Loading) {
                // Contents with files, or any mode other than Contents and Loading, falls through
                // to the list.
                Box(Modifier.fillMaxSize().padding(padding)) { StatusLoading() }
            } else
            LazyColumn(
                modifier = Modifier.padding(padding),
                state = listState,
                content = LazyColumnContent(pagedItems, showFullItem, navController, scope, tappedItem, bottomSheetState),
            )
        }

        // Placed after the Scaffold in the same Box, so it draws over the list.
        BottomSheet(
            state = bottomSheetState,
            skipPeeked = true,
            shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
            backgroundColor = JekyllPalette.current.background,
            dragHandle = DocumentsComposables.sheetDragHandle,
        ) {
            // The content object is built and invoked at once; it shares tappedItem and
            // showFullItem, which links the sheet to the dialogs below.
            DocumentItemContent2(tappedItem, scope, showFullItem, navController, context, bottomSheetState)()
        }

        // Only ordinals 0, 2, 3 and 6 show a dialog; any other value shows nothing while
        // showFullItem stays set.
        showFullItem.value?.let { file ->
            when (file.action.ordinal) {
                // The three ImportCallback uses differ only in their last argument: 0, 1 or 2.
                0 -> RenameDialog(
                    file.file,
                    ImportCallback(scope, showFullItem, isProgress, file, uriCallback, context, 0),
                    { showFullItem.value = null },
                )

                2 -> PasswordDialogField(
                    onDone = ImportCallback(scope, showFullItem, isProgress, file, uriCallback, context, 1),
                    onDismiss = { showFullItem.value = null },
                )


                3 -> RemovePasswordDialog(
                    { showFullItem.value = null },
                    ImportCallback(scope, showFullItem, isProgress, file, uriCallback, context, 2),
                )
                // Delete is the one action handled by DocumentActionHandler instead of
                // ImportCallback.
                6 -> DeleteDialog(
                    DocumentActionHandler(scope, showFullItem, isProgress, file, uriCallback, context),
                    { showFullItem.value = null },
                )

            }
        }

        // Declared last in the Box, so it is drawn after the list and the sheet.
        if (isProgress.value) {
            ProgressDialog("处理中…")
        }
    }

}
