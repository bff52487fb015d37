/*
 * Builds the PDF export screen from a view model made for the chosen URI and a set of state
 * holders. The collected UI state, the export file, the name-dialog flag, the processing flag and
 * the list of selected pages are all created here. They are handed to the top bar, the bottom bar
 * and the grid content, so changes made in one of them show up in the others. A loading overlay
 * and a file-name dialog are drawn on top of the scaffold whenever their flags are true.
 */
package unnamed

import unnamed.ImageViewModel as PdfProcessorViewModel
import unnamed.ImageViewModelFactory as ViewModelFactoryForUri
import unnamed.PdfItem as ExportPageItem
import unnamed.SaveFileDialog as FileNameDialog

import android.net.Uri

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry

import java.io.File

@Composable
fun PDFExportScreen(
    name: String,
    uri: Uri,
) {
    val context = LocalContext.current
    val navController = LocalNavController.current
    val factoryContext = LocalContext.current
    // Throws IllegalStateException with this message when no owner is present in the composition.
    val current =
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    // The factory passes the selected file to the view model; it is only available inside a navigation entry.
    val factory =
        if (current is NavBackStackEntry) {
            ViewModelFactoryForUri(factoryContext, current, uri)
        } else {
            // With a null factory, viewModel falls back to the owner's default factory, so the URI
            // is not passed in.
            null
        }
    // The key is null, so each owner holds a single instance of this view model.
    val processorViewModel = viewModel<PdfProcessorViewModel>(current, null, factory)
    // Collection runs only while the lifecycle is at least STARTED.
    val uiState = processorViewModel._state.collectAsStateWithLifecycle()
    // Keyed on Unit, the effect starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit, ExportEffect(processorViewModel, uiState, null))
    val gridState = rememberLazyGridState()
    val docsDir = File(SharedUtils2.getStorageDirectory(), "docs")
    // The saved value survives configuration changes; it starts from ExportFileInitializer(name,
    // docsDir, 0).
    val exportFile = rememberSaveable(init = ExportFileInitializer(name, docsDir, 0))
    val showNameDialog = rememberSaveable { mutableStateOf(false) }
    // Plain remember, so this flag resets to false when the screen is recreated, unlike the
    // saveable dialog flag.
    val processing = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // A single list instance, shared by the top bar, the bottom bar and the content.
    val selectedPages = remember { mutableStateListOf<ExportPageItem>() }
    // The Box lets the loading overlay and the dialog draw over the Scaffold.
    Box {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                PdfExportTopBar(showNameDialog, exportFile, selectedPages, uiState)
            },
            bottomBar = {
                PdfExportBottomBar(
                    coroutineScope,
                    exportFile,
                    context,
                    processing,
                    navController,
                    uri,
                    selectedPages,
                )
            },
            content = { paddingValues ->
                PdfExportContent(paddingValues, gridState, uiState, selectedPages, processorViewModel)
            },
        )
        if (processing.value) {
            LoadingDialog("\u5904\u7406\u4e2d\u2026")
        }
        if (showNameDialog.value) {
            // The dialog gets the export file value as it stands at the moment the dialog is
            // composed.
            val file = exportFile.value
            val onConfirm = ExportConfirmAction(coroutineScope, showNameDialog, processing, exportFile, 1)
            // Keyed on the state object, so the dismiss lambda keeps the same identity across
            // recompositions.
            val onDismiss = remember(showNameDialog) { { showNameDialog.value = false } }
            FileNameDialog(file, onConfirm, onDismiss)
        }
    }
}

/**
 * Reading the value during composition subscribes the caller to later changes.
 */
inline fun currentUiState(androidMainDispatcher: State<PDFProcessorUIState>): PDFProcessorUIState {
    return androidMainDispatcher.value
}
