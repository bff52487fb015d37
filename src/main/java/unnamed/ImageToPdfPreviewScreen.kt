package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

enum class PdfGenerateStatus { Loading, Success }

/** The pictures about to become a PDF, how they are laid out, and whether the preview is ready. */
class ImageToPDFPreviewState(
    val status: PdfGenerateStatus,
    val images: Array<ImageItem>,
    val options: PageLayout,
) {
    /** The page size in points, which gives the preview tiles their shape. */
    val imageSize: IntSize
        get() = options.pageFormat.toPageSize().let { IntSize(it.width.toInt(), it.height.toInt()) }
}

/** Holds the preview of the images to PDF, built from the chosen files and page layout. */
class ImagesViewModel(images: Array<File>, options: PageLayout) : ViewModel() {
    private val _state = MutableStateFlow(ImageToPDFPreviewState(PdfGenerateStatus.Loading, emptyArray(), options))
    val state: StateFlow<ImageToPDFPreviewState> = _state

    init {
        viewModelScope.launch(Dispatchers.Default) {
            _state.value = ImageToPDFPreviewState(PdfGenerateStatus.Success, images.map { ImageItem(it) }.toTypedArray(), options)
        }
    }
}

/** The last step: the pages as they will look, and the button that writes [initialPdf]. */
@Composable
fun ImageToPdfPreviewScreen(initialPdf: File, images: Array<File>, options: PageLayout) {
    val context = LocalContext.current
    val navController = LocalNavController.current
    val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    val viewModel: ImagesViewModel = viewModel(owner, factory = ImagesViewModelFactory(context, owner, images, options))
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    val pdfFile = rememberSaveable { mutableStateOf(initialPdf) }
    val isLoading = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    Box {
        Scaffold(
            topBar = {
                TopBar(
                    title = { Text(pdfFile.value.name) },
                    navigationIcon = { NavBackButton { navController.navigateUp() } },
                    actions = {
                        TextButton(SessionLaunchAction(scope, pdfFile, context, isLoading, navController, uiState)) {
                            Text("生成PDF")
                        }
                    },
                )
            },
            content = { ImageToPdfPreviewContent(listState, uiState, images)(it) },
        )
        if (isLoading.value) LoadingDialog("生成中…")
    }
}
