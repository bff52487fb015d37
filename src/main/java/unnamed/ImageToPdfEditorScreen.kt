package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.compose.navigateUp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The editor's pictures, kept in the saved state; rotate and crop change them in place. */
class ImageHolder(images: Array<File>, handle: SavedStateHandle) : ViewModel() {
    @JvmField
    val state = SharedUtils2.stateFlowFromHandle(handle, viewModelScope, ImageToPDFEditorModelState(images.map { ImageItem(it) }.toTypedArray()))
    val uiState: StateFlow<ImageToPDFEditorUIState> =
        state.map { ImageToPDFEditorUIState(it.images) }.stateIn(viewModelScope, SharingStarted.Eagerly, ImageToPDFEditorUIState(state.value.images))
}

class RotateAction private constructor() : LabeledValue("旋转", 0) {
    companion object {
        @JvmField val ROTATE = RotateAction()
    }
}

class CropAction private constructor() : LabeledValue("裁剪", 1) {
    companion object {
        @JvmField val CROP = CropAction()
    }
}

/** The editor's tools, in the order of its bottom bar. */
object RouteHolder {
    @JvmField val ROUTES = arrayOf<LabeledValue>(RotateAction.ROTATE, CropAction.CROP)
}

/** The crop screen's result: the cropped picture's file takes the place of page [page]. */
class CutNavigationLambda(private val holder: ImageHolder, private val page: Int, kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result !is File) return
        holder.state.update { ImageToPDFEditorModelState(it.images.copyOf().also { images -> images[page] = ImageItem(result) }) }
    }
}

class PageScrollAction(private val coroutineScope: CoroutineScope, private val pagerState: PagerState, private val newPage: Int) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch { pagerState.animateScrollToPage(newPage) }
    }
}

/** One page of the editor: the picture as it is turned. */
@Composable
fun PageContent(images: State<ImageToPDFEditorUIState>, page: Int) {
    val item = images.value.images[page]
    val request = ImageRequest.Builder(LocalContext.current)
        .data(item.source).transformations(RotateTransformation(item.rotation)).build()
    AsyncImage(request, null, Modifier.fillMaxSize().padding(15.dp))
}

/** Writes the turned pictures as new files and hands all the pictures back to the processor. */
suspend fun saveEditedImages(state: State<ImageToPDFEditorUIState>, context: Context, navController: NavController, saving: MutableState<Boolean>) {
    saving.value = true
    val dir = File(SharedUtils2.externalCacheDirectories.firstOrNull() ?: SharedUtils2.temporaryDirectory, "album").apply { mkdirs() }
    val files = withContext(Dispatchers.IO) { coroutineScope { loadThumbnails(state, context, dir, UUID.randomUUID()) } }
    saving.value = false
    navController.navigateUp(files.toTypedArray())
}

suspend fun loadThumbnail(image: ImageItem, context: Context, dir: File, sessionId: UUID, index: Int) =
    BitmapFileSaver(image, context, dir, sessionId, index).save()

/** The editor: the pictures in a pager, turn (旋转) or crop (裁剪) the current one, 完成 to go back. */
@Composable
fun PdfEditorScreen(images: Array<File>, initialIndex: Int) {
    val context = LocalContext.current
    val navController = LocalNavController.current
    val holder: ImageHolder = viewModel(factory = viewModelFactory { initializer { ImageHolder(images, createSavedStateHandle()) } })
    val uiState = holder.uiState.collectAsStateWithLifecycle()
    val pagerState = rememberPagerState(initialIndex) { uiState.value.images.size }
    val scope = rememberCoroutineScope()
    val saving = remember { mutableStateOf(false) }
    Box {
        Scaffold(
            topBar = {
                TopBar(
                    title = { Text("编辑图片") },
                    navigationIcon = { NavBackButton { navController.navigateUp() } },
                    actions = { TextButton({ scope.launch { saveEditedImages(uiState, context, navController, saving) } }) { Text("完成") } },
                )
            },
            bottomBar = {
                Surface(color = JekyllPalette.current.surface) {
                    Row(Modifier.fillMaxWidth().navigationBarsPadding().padding(8.dp), Arrangement.SpaceEvenly) {
                        for (tool in RouteHolder.ROUTES) {
                            TextButton({ PagerActionHandler(tool, pagerState, holder, navController, uiState).invoke() }) { Text(tool.text) }
                        }
                    }
                }
            },
            content = { ImageToPdfPagerContent(pagerState, uiState, scope)(it) },
        )
        if (saving.value) LoadingDialog("处理中…")
    }
}
