package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toOffset
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.weltaza.pdfscanner.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/* The pieces of the swap-page-order (PDFSortScreen) and extract-pages (PDFExportScreen) screens. */

/** Loads the pages once, unless they are already loaded. */
suspend fun PDFSortEffect(viewModel: ImageViewModel, state: State<PDFProcessorUIState>) {
    if (state.value.status != LoadStatus.DONE) viewModel.initState()
}

class ExportEffect(
    private val viewModel: ImageViewModel,
    private val state: State<PdfExportUiState>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.value.status != LoadStatus.DONE) viewModel.initState()
    }
}

/** The initial output file: the document's name in docs. */
class ExportFileInitializer(private val name: String, private val dir: File, private val kind: Int) :
    () -> MutableState<File> {
    override fun invoke() = mutableStateOf(File(dir, name))
}

/** The name dialog's confirm: takes the new output file and closes the dialog. */
fun onSaveFileConfirmed(
    scope: CoroutineScope,
    showDialog: MutableState<Boolean>,
    processing: MutableState<Boolean>,
    file: MutableState<File>,
    result: File,
) {
    scope.launch {
        processing.value = true
        file.value = result
        processing.value = false
        showDialog.value = false
    }
}

class ExportConfirmAction(
    private val scope: CoroutineScope,
    private val showDialog: MutableState<Boolean>,
    private val processing: MutableState<Boolean>,
    private val file: MutableState<File>,
    private val kind: Int,
) : (File) -> Unit {
    override fun invoke(result: File) = onSaveFileConfirmed(scope, showDialog, processing, file, result)
}

/** Asks the name of the PDF to write, in the folder of file (or in file while it is not yet a PDF's name, a folder). */
@Composable
fun SaveFileDialog(file: File, onConfirm: (File) -> Unit, onDismiss: () -> Unit) {
    val named = file.extension == "pdf"
    var name by remember { mutableStateOf(if (named) file.nameWithoutExtension else "") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("文件名") },
        text = { OutlinedTextField(name, { name = it }, singleLine = true) },
        confirmButton = {
            TextButton({ onConfirm(File(if (named) file.parentFile else file, "$name.pdf")) }, enabled = name.isNotBlank()) { Text("确定") }
        },
        dismissButton = { TextButton(onDismiss) { Text("取消") } },
    )
}

@Composable
fun BackIcon() {
    val navController = LocalNavController.current
    IconButton({ navController.navigateUp() }) { Image(painterResource(R.drawable.nav_ic_chevron_left), null) }
}

/** The rename button of PdfExportHeader. */
object ExportHeaderSlots {
    val trailingContent: @Composable () -> Unit = { PdfSortEditIconLambda() }
}

/** Back, the output file's name and the button that renames it. */
@Composable
private fun FileNameTopBar(showDialog: MutableState<Boolean>, file: MutableState<File>) {
    TopBar(title = { PdfExportHeader(showDialog, file) }, navigationIcon = { BackIcon() }, centerTitle = false)
}

@Composable
fun PDFSortTopBar(showDialog: MutableState<Boolean>, file: MutableState<File>, state: State<PDFProcessorUIState>) =
    FileNameTopBar(showDialog, file)

@Composable
fun PdfExportTopBar(
    showDialog: MutableState<Boolean>,
    file: MutableState<File>,
    selected: SnapshotStateList<PdfItem>,
    state: State<PdfExportUiState>,
) = FileNameTopBar(showDialog, file)

@Composable
private fun DoneBar(enabled: Boolean, onClick: () -> Unit) {
    Box(Modifier.fillMaxWidth().navigationBarsPadding().padding(15.dp)) {
        Button(
            onClick,
            Modifier.fillMaxWidth().height(44.dp),
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(JekyllPalette.current.primary, JekyllPalette.current.onPrimary),
        ) { Text("完成") }
    }
}

@Composable
fun PDFSortBottomBar(
    scope: CoroutineScope,
    file: MutableState<File>,
    context: Context,
    processing: MutableState<Boolean>,
    navController: NavController,
    uri: Uri,
    state: State<PDFProcessorUIState>,
) = DoneBar(state.value.status == LoadStatus.DONE) {
    scope.launch { saveSortedPdf(file, context, processing, navController, uri, state) }
}

/** Writes the pages in their new order to file, then opens it in the viewer. */
private suspend fun saveSortedPdf(
    file: MutableState<File>,
    context: Context,
    processing: MutableState<Boolean>,
    navController: NavController,
    uri: Uri,
    state: State<PDFProcessorUIState>,
) {
    if (file.value.exists()) {
        Toast.makeText(context, "PDF已经创建", Toast.LENGTH_SHORT).show()
        return
    }
    processing.value = true
    val result = withContext(Dispatchers.IO) { UriFileLoader(file, context, uri, state).load() }
    if (result.isSuccess) {
        navController.navigateUp()
        PdfNavigation.navigateToPdfViewer(navController, file.value, 22)
    } else {
        Toast.makeText(context, "PDF创建失败", Toast.LENGTH_SHORT).show()
    }
    processing.value = false
}

@Composable
fun PdfExportBottomBar(
    scope: CoroutineScope,
    file: MutableState<File>,
    context: Context,
    processing: MutableState<Boolean>,
    navController: NavController,
    uri: Uri,
    selected: SnapshotStateList<PdfItem>,
) = DoneBar(selected.isNotEmpty()) {
    scope.launch { PdfCreateTask(file, context, processing, navController, uri, selected).run() }
}

@Composable
fun PdfExportContent(
    padding: PaddingValues,
    gridState: LazyGridState,
    state: State<PdfExportUiState>,
    selected: SnapshotStateList<PdfItem>,
    viewModel: ImageViewModel,
) = PdfGridContent(gridState, state, selected, viewModel, padding)

/** A page thumbnail: renders its tile on first show. */
@Composable
fun PageTile(tile: PdfTileViewModel, index: Int) {
    val content = tile.content.collectAsStateWithLifecycle()
    LaunchedEffect(tile) { tile.Refresh() }
    Row(Modifier.background(Color.White, RoundedCornerShape(5.dp))) { pdfTileContent(content, index)() }
}

/** The extract grid's pages: a tap selects or unselects; selected pages show their order. */
fun LazyGridScope.pdfPageItems(
    uiState: State<PdfExportUiState>,
    pages: SnapshotStateList<PdfItem>,
    viewModel: ImageViewModel,
) {
    items(uiState.value.items, key = { it }) { item ->
        val page = item as PdfItem
        val selected = pages.indexOf(page)
        Box(Modifier.clickable { if (selected < 0) pages.add(page) else pages.remove(page) }) {
            PageTile(viewModel.getItem(page.pageIndex), page.pageIndex)
            if (selected >= 0) {
                val palette = JekyllPalette.current
                Box(Modifier.matchParentSize().border(2.dp, palette.accent, RoundedCornerShape(5.dp))) {
                    Text(
                        (selected + 1).toString(),
                        Modifier.align(Alignment.TopEnd)
                            .background(palette.accent, RoundedCornerShape(topEnd = 5.dp, bottomStart = 5.dp))
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        color = palette.onAccent,
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }
}

/** A grid position: the page's index and its key. */
data class PageTransfer(val index: Int, val item: Any?)

/** The sort grid's drag: the dragged page's key and how far it is from its slot. */
class PageMoveState(
    val gridState: LazyGridState,
    private val onMove: (PageTransfer, PageTransfer) -> Unit,
    private val onDragEnd: (Int, Int) -> Unit,
) {
    var dragged by mutableStateOf<Any?>(null)
        private set
    var offset by mutableStateOf(Offset.Zero)
        private set
    private var startIndex = -1

    private fun itemOf(key: Any?) = gridState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key }

    fun start(key: Any) {
        dragged = key
        offset = Offset.Zero
        startIndex = itemOf(key)?.index ?: -1
    }

    /** Moves the page onto the slot under its centre, once it is dragged there. */
    fun drag(amount: Offset) {
        val from = itemOf(dragged) ?: return
        offset += amount
        val center = from.offset.toOffset() + offset + Offset(from.size.width / 2f, from.size.height / 2f)
        val to = gridState.layoutInfo.visibleItemsInfo.firstOrNull {
            it.key != from.key && Rect(it.offset.toOffset(), it.size.toSize()).contains(center)
        } ?: return
        onMove(PageTransfer(from.index, from.key), PageTransfer(to.index, to.key))
        offset += (from.offset - to.offset).toOffset()
    }

    fun end() {
        onDragEnd(startIndex, itemOf(dragged)?.index ?: -1)
        dragged = null
        offset = Offset.Zero
    }
}

/** A grid slot the listener can move: long press picks it up, and it follows the drag on top. */
fun Modifier.movablePage(listener: PageMoveState, item: Any): Modifier {
    val dragging = listener.dragged == item
    return zIndex(if (dragging) 1f else 0f)
        .graphicsLayer {
            translationX = if (dragging) listener.offset.x else 0f
            translationY = if (dragging) listener.offset.y else 0f
        }
        .pointerInput(item) {
            detectDragGesturesAfterLongPress(
                onDragStart = { listener.start(item) },
                onDragEnd = { listener.end() },
                onDragCancel = { listener.end() },
            ) { change, amount ->
                change.consume()
                listener.drag(amount)
            }
        }
}

@Composable
fun rememberPageMoveListener(onMove: (PageTransfer, PageTransfer) -> Unit, onDragEnd: (Int, Int) -> Unit): PageMoveState {
    val gridState = rememberLazyGridState()
    return remember(gridState) { PageMoveState(gridState, onMove, onDragEnd) }
}

/** The sort grid: a long press picks a page up, dropping it on another slot moves it there. */
@Composable
fun PDFSortContent(
    padding: PaddingValues,
    listener: PageMoveState,
    state: State<PDFProcessorUIState>,
    viewModel: ImageViewModel,
) {
    if (state.value.status != LoadStatus.DONE) {
        StatusLoading()
        return
    }
    LazyVerticalGrid(
        GridCells.Fixed(3),
        Modifier.fillMaxSize().padding(adjustContentPadding(padding)),
        listener.gridState,
        PaddingValues(15.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
    ) {
        items(state.value.pages, key = { it }) { item ->
            val page = item as PdfItem
            Box(Modifier.movablePage(listener, item)) { PageTile(viewModel.getItem(page.pageIndex), page.pageIndex) }
        }
    }
}
