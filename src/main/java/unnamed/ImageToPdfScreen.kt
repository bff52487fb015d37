/*
 * Builds the screen that turns a list of image files into a PDF. imageToPdfProcessorScreen gets an
 * ImageToPdfViewModel and collects its images as lifecycle-aware state. The top bar, bottom bar
 * and body all share that state, the navigation controller and the outputFile holder, so a change
 * made in one part is seen by the others. A loading overlay and a save dialog are drawn over the
 * Scaffold: isProcessing controls the overlay and showDialog controls the dialog. addTile and
 * imageTile are the clickable tiles used for adding and showing images.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import java.io.File
import kotlinx.coroutines.launch
import androidx.compose.runtime.State
import unnamed.JekyllPalette as Palette
import unnamed.LoadingDialog as LoadingOverlay
import unnamed.SharedUtils2.getStorageDirectory as rootDir
import unnamed.coloredShadow

/**
 * Full-width button with a transparent shadow and zero padding, so the add-tile content fills the
 * whole button.
 */
@Composable
fun addTile(onClick: () -> Unit) {
    TextButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().coloredShadow(Color.Transparent, 5.dp, 4.dp),
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent, contentColor = Palette.current.text
        ),
        contentPadding = PaddingValues(0.dp),

        content = { AddTileContent() })
}

/**
 * The caller's modifier comes first, then fillMaxWidth and the shadow are added. When enabled is
 * false the tile ignores clicks.
 */
@Composable
fun imageTile(onClick: () -> Unit, enabled: Boolean = true, image: File, index: Int, modifier: Modifier = Modifier) {
    TextButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().coloredShadow(Color(0x3F787878), 5.dp, 4.dp),
        enabled = enabled,
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = Palette.current.surface,
            contentColor = Palette.current.text
        ),
        contentPadding = PaddingValues(0.dp),
        content = { with(ImageTileContent(index, image)) { invoke() } }
    )
}

@Composable
fun imageToPdfProcessorScreen(images: Array<File>) {
    val context = LocalContext.current
    val navController = LocalNavController.current
    // Throws IllegalStateException with this message when no owner is provided.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // A factory is only supplied when the screen is hosted in a navigation back stack entry
    val factory = if (owner is NavBackStackEntry) ImageToPdfViewModelFactory(context, owner, images) else null
    // When factory is null, the owner's default factory creates the ViewModel.
    val viewModel: ImageToPdfViewModel = viewModel(owner, factory = factory)
    val uiState = viewModel.images.collectAsStateWithLifecycle()
    // Each drag move is forwarded to viewModel.move. The second callback returns true for every
    // pair of positions.
    val reorderState = rememberReorderState({ from, to -> viewModel.move(from, to) }, { _, _ -> true })
    // The docs folder under the storage root. It only seeds the first value of outputFile.
    val dir = File(rootDir(), "docs")
    // rememberSaveable keeps the chosen output across configuration changes. Until a file is
    // chosen, it holds the directory itself.
    val outputFile = rememberSaveable { mutableStateOf(dir) }
    val showDialog = rememberSaveable { mutableStateOf(false) }
    // Uses plain remember, so unlike showDialog it goes back to false after a configuration
    // change.
    val isProcessing = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Children of the Box are stacked in order, so the overlay and the dialog are drawn on top of
    // the Scaffold.
    Box {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { ImageToPdfTopBar(showDialog, outputFile, navController, uiState) },
            bottomBar = {
                ImageToPdfBottomBar(navController, uiState, viewModel, outputFile, scope, context, isProcessing)
            },
            content = { padding ->
                ImageToPdfBody(padding, reorderState, uiState, navController, viewModel, outputFile)
            }
        )
        if (isProcessing.value) {
            LoadingOverlay("\u5904\u7406\u4e2d\u2026")
        }
        if (showDialog.value) {
            SaveFileDialog(
                outputFile.value,
                { selected: File ->
                    scope.launch {
                        isProcessing.value = true
                        // The chosen file replaces outputFile, and then the dialog is closed.
                        outputFile.value = selected
                        isProcessing.value = false
                        showDialog.value = false
                    }
                },
                remember(showDialog) { { showDialog.value = false } }
            )
        }
    }
}

/** The value of the processor's UI state (what the Java click actions read). */
fun readState(state: State<ImageToPdfUiState>): ImageToPdfUiState = state.value
