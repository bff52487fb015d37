package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.compose.NavNode
import androidx.navigation.compose.navigateNavNode
import androidx.navigation.navArgument
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/** Takes the pictures a screen hands back (the editor's result) in place of the current ones. */
interface FileDeleter {
    fun delete(vararg files: File)
}

/** The pictures of the image-to-PDF processor, kept in the saved state, in their PDF order. */
class ImageToPdfViewModel(images: Array<File>, handle: SavedStateHandle) : ViewModel(), FileDeleter {
    private val state = SharedUtils2.stateFlowFromHandle(handle, viewModelScope, ImageToPdfState(images.map { ImageItem(it) }.toTypedArray()))
    val images: StateFlow<ImageToPdfUiState> =
        state.map { ImageToPdfUiState(it.images) }.stateIn(viewModelScope, SharingStarted.Eagerly, ImageToPdfUiState(state.value.images))

    /** Moves the picture at [from] to [to]; the others keep their order. */
    fun move(from: Int, to: Int) = state.update {
        ImageToPdfState(it.images.toMutableList().apply { add(to, removeAt(from)) }.toTypedArray())
    }

    fun add(files: Array<File>) = state.update { ImageToPdfState(it.images + files.map { f -> ImageItem(f) }) }

    override fun delete(vararg files: File) = state.update { ImageToPdfState(files.map { ImageItem(it) }.toTypedArray()) }
}

class ImageToPdfViewModelFactory(context: Context, owner: ViewModelStoreOwner, private val images: Array<File>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        ImageToPdfViewModel(images, extras.createSavedStateHandle()) as T
}

fun NavNode.Companion.imageToPdfProcessor() =
    NavNode("/image_to_pdf_processor", "图片转PDF - 生成文档", listOf(navArgument("images", ImagesNavType)))

object FileNavigation {
    /** Opens the processor with [files]. */
    @JvmStatic
    fun navigateWithFiles(navController: NavController, files: Array<File>) =
        navController.navigateNavNode(NavNode.imageToPdfProcessor(), mapOf("images" to files))
}

/** The "+" tile: picks more pictures in the gallery and appends them. */
class ImageToPdfTileAction(private val navController: NavController, private val viewModel: ImageToPdfViewModel) : () -> Unit {
    override fun invoke() = navController.navigateNavNode(
        NavNode("/gallery_picker", "选择图片", listOf(navArgument("nextToCreatePDF", nextToCreatePdfArgument))),
        mapOf("nextToCreatePDF" to false),
    ) { result -> if (result is Array<*> && result.isArrayOf<File>()) viewModel.add(result as Array<File>) }
}

/** Drag state of a grid whose items can be moved by a long press and drag. */
class ReorderState(
    val gridState: LazyGridState,
    private val onMove: (Int, Int) -> Unit,
    private val canMove: (Int, Int) -> Boolean,
) {
    var dragged by mutableStateOf<Int?>(null)
    var offset by mutableStateOf(Offset.Zero)

    private fun itemAt(position: Offset) = gridState.layoutInfo.visibleItemsInfo.firstOrNull {
        position.x.toInt() in it.offset.x..it.offset.x + it.size.width && position.y.toInt() in it.offset.y..it.offset.y + it.size.height
    }

    fun start(position: Offset) {
        dragged = itemAt(position)?.index
        offset = Offset.Zero
    }

    fun drag(amount: Offset) {
        val from = dragged ?: return
        offset += amount
        val item = gridState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == from } ?: return
        val center = Offset(item.offset.x + item.size.width / 2f, item.offset.y + item.size.height / 2f) + offset
        val target = itemAt(center) ?: return
        if (target.index != from && canMove(from, target.index)) {
            onMove(from, target.index)
            offset -= Offset((target.offset.x - item.offset.x).toFloat(), (target.offset.y - item.offset.y).toFloat())
            dragged = target.index
        }
    }

    fun end() {
        dragged = null
        offset = Offset.Zero
    }
}

@Composable
fun rememberReorderState(onMove: (Int, Int) -> Unit, canMove: (Int, Int) -> Boolean): ReorderState {
    val gridState = rememberLazyGridState()
    return remember(gridState) { ReorderState(gridState, onMove, canMove) }
}

/** The processor's title: the output file's name; a tap opens the name dialog. */
@Composable
fun ImageToPdfTopBar(showDialog: MutableState<Boolean>, outputFile: MutableState<File>, navController: NavController, uiState: State<ImageToPdfUiState>) {
    val name = outputFile.value.let { if (it.extension != "pdf") "点击设置文件名" else it.name }
    TopBar(
        title = { Text(name, Modifier.clickable { showDialog.value = true }) },
        navigationIcon = { NavBackButton { navController.navigateUp() } },
    )
}

/** "下一步": goes on to the preview and options with the named file and the pictures in order. */
@Composable
fun ImageToPdfBottomBar(
    navController: NavController,
    uiState: State<ImageToPdfUiState>,
    viewModel: ImageToPdfViewModel,
    outputFile: MutableState<File>,
    scope: CoroutineScope,
    context: Context,
    isProcessing: MutableState<Boolean>,
) {
    Surface(color = JekyllPalette.current.surface) {
        Row(Modifier.fillMaxWidth().navigationBarsPadding().padding(15.dp, 8.dp), horizontalArrangement = Arrangement.End) {
            Button(
                {
                    if (outputFile.value.extension != "pdf") {
                        Toast.makeText(context, "请先设置文件名", Toast.LENGTH_SHORT).show()
                    } else {
                        OpenEditorAction(navController, outputFile, uiState).invoke()
                    }
                },
                colors = ButtonDefaults.buttonColors(JekyllPalette.current.primary, JekyllPalette.current.onPrimary),
            ) { Text("下一步") }
        }
    }
}

/** The pictures in three columns (long press and drag to reorder, tap to edit) and the "+" tile. */
@Composable
fun ImageToPdfBody(
    padding: PaddingValues,
    reorderState: ReorderState,
    uiState: State<ImageToPdfUiState>,
    navController: NavController,
    viewModel: ImageToPdfViewModel,
    outputFile: MutableState<File>,
) {
    LazyVerticalGrid(
        GridCells.Fixed(3),
        Modifier.fillMaxSize().padding(padding).pointerInput(reorderState) {
            detectDragGesturesAfterLongPress(
                onDragStart = { reorderState.start(it) },
                onDragEnd = { reorderState.end() },
                onDragCancel = { reorderState.end() },
                onDrag = { change, amount -> change.consume(); reorderState.drag(amount) },
            )
        },
        reorderState.gridState,
        PaddingValues(15.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        val images = uiState.value.images
        items(images.size, key = { "$it:${images[it].file.path}" }) { index ->
            val item = images[index]
            val moved = if (reorderState.dragged == index) reorderState.offset else Offset.Zero
            imageTile(
                { ExportFilesAction(navController, item, uiState, viewModel, outputFile).invoke() },
                image = item.file,
                index = index,
                modifier = Modifier.graphicsLayer { translationX = moved.x; translationY = moved.y },
            )
        }
        item { addTile(ImageToPdfTileAction(navController, viewModel)) }
    }
}

@Composable
fun AddTileContent() {
    Column(Modifier.fillMaxWidth().aspectRatio(0.7f), Arrangement.Center, Alignment.CenterHorizontally) {
        Text("+", fontSize = 28.sp, color = JekyllPalette.current.textSecondary)
        Text("添加图片", fontSize = 12.sp, color = JekyllPalette.current.textSecondary)
    }
}
