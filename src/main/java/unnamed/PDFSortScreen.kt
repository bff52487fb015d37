/*
 * Shows a PDF page-sorting screen backed by an ImageViewModel taken from the current
 * ViewModelStoreOwner, with the view model's UI state collected as lifecycle-aware Compose state.
 * The state goes to the top bar, bottom bar, content and a one-time effect. The output file, the
 * save-dialog flag and the processing flag are shared among the bars, the dialogs and
 * onSaveFileConfirmed, which together decide what is drawn over the Scaffold.
 */
package unnamed

import unnamed.SharedUtils2.getStorageDirectory as appFilesDir

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import java.io.File

@Composable
fun PDFSortScreen(name: String, uri: Uri) {
    val context = LocalContext.current
    val navController = LocalNavController.current

    val factoryContext = LocalContext.current
    // If no owner is in composition, checkNotNull throws IllegalStateException with this message.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The custom factory needs a back stack entry; other owners use their default factory
    val factory = if (owner is NavBackStackEntry) ImageViewModelFactory(factoryContext, owner, uri) else null
    // A null key means the store keys the instance by class, so recompositions get the same
    // instance and the factory is used only on first creation.
    val viewModel: ImageViewModel = viewModel(
        owner,
        null,
        factory,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    )

    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // With Unit as the key, the effect starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        PDFSortEffect(viewModel, state)
    }
    val pageMoveListener = rememberPageMoveListener(PageMoveListener(viewModel, 0), { _, _ -> })

    val docsDir = File(appFilesDir(), "docs")
    // The file is computed only the first time; for example, name "a.pdf" gives docs/a.pdf under
    // the storage directory.
    val outputFile = rememberSaveable { mutableStateOf(File(docsDir, name)) }
    val showSaveDialog = rememberSaveable { mutableStateOf(false) }
    // Plain remember, so this flag returns to false after recreation, unlike the two saveable
    // flags.
    val processing = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Box draws the dialogs below on top of the Scaffold.
    Box {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { PDFSortTopBar(showSaveDialog, outputFile, state) },
            bottomBar = {
                PDFSortBottomBar(coroutineScope, outputFile, context, processing, navController, uri, state)
            }
        ) { padding ->
            PDFSortContent(padding, pageMoveListener, state, viewModel)
        }
        if (processing.value) {
            LoadingDialog("\u5904\u7406\u4e2d\u2026")
        }
        if (showSaveDialog.value) {
            SaveFileDialog(
                outputFile.value,
                { result -> onSaveFileConfirmed(coroutineScope, showSaveDialog, processing, outputFile, result) },
                remember(showSaveDialog) { { showSaveDialog.value = false } }
            )
        }
    }
}

fun unwrapSortState(state: State<PDFProcessorUIState>): PDFProcessorUIState = state.value
