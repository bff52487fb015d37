package unnamed

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.compose.NavNode
import androidx.navigation.compose.navigateNavNode
import androidx.navigation.navArgument
import com.weltaza.pdfscanner.R
import kotlinx.coroutines.flow.update
import java.io.File

/* The PDF processor (编辑PDF): the document's pages and added pictures in one grid, then the preview. */

/** A picture among the pages: it becomes a page of its own, laid out as in image to PDF. */
class ImagePageItem(val file: File) : SerializableBase()

/** Appends the pictures after the pages. */
fun ImageViewModel.addImages(files: Array<File>) =
    _state.update { PdfExportUiState(it.status, arrayOf(*it.items, *files.map(::ImagePageItem).toTypedArray())) }

fun ImageViewModel.removeItem(item: SerializableBase) =
    _state.update { PdfExportUiState(it.status, it.items.filter { i -> i != item }.toTypedArray()) }

fun NavNode.Companion.pdfProcessor() = NavNode("/pdf_processor", "PDF - 点击文档", listOf(navArgument("file", FileArgumentBuilder)))

/** The preview of the new PDF: its file, the pages in order and the source document ("uri") in extras. */
fun NavNode.Companion.pdfPreview() = NavNode(
    "/pdf_preview", "PDF - 预览",
    listOf(navArgument("file", FileArgumentBuilder), navArgument("pages", PageItemsNavType), navArgument("extras", BundleNavType)),
)

object PageItemsNavType : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.SerializableArrayType(SerializableBase::class.java)
        builder.nullable = true
    }
}

object BundleNavType : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.ParcelableType(android.os.Bundle::class.java)
        builder.nullable = true
    }
}

/** The "+" tile: picks pictures in the gallery and appends them as pages. */
class PdfTileAction(private val navController: NavController, private val viewModel: ImageViewModel) : () -> Unit {
    override fun invoke() = navController.navigateNavNode(
        NavNode("/gallery_picker", "选择图片", listOf(navArgument("nextToCreatePDF", nextToCreatePdfArgument))),
        mapOf("nextToCreatePDF" to false),
    ) { result -> if (result is Array<*> && result.isArrayOf<File>()) viewModel.addImages(result as Array<File>) }
}

/** "下一步": the preview of the new PDF with the pages in their order. */
class PdfProcessorActions(
    private val file: MutableState<*>,
    private val state: State<*>,
    private val navController: NavController,
    private val viewModel: ImageViewModel,
) : (RowScope, Composer, Int) -> Unit {
    private val content: @Composable RowScope.() -> Unit = {
        val ready = (state.value as PDFProcessorUIState).status == LoadStatus.DONE
        TextButton({
            navController.navigateNavNode(
                NavNode.pdfPreview(),
                mapOf("file" to file.value, "pages" to viewModel._state.value.items, "extras" to bundleOf("uri" to viewModel.uri)),
            )
        }, enabled = ready) { Text("下一步") }
    }

    // A composable lambda runs as a function of the scope, the composer and the change flags.
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}

/** The processor bar's back button, for PdfProcessorContent. */
val processorBackIcon: @Composable () -> Unit = { BackIcon() }

fun fileInfoTitle(showDialog: MutableState<Boolean>, file: MutableState<File>): @Composable () -> Unit =
    { PdfExportHeader(showDialog, file) }

@Composable
private fun RemoveButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean = true) {
    IconButton(onClick, modifier.size(28.dp), enabled) {
        Image(painterResource(R.drawable.nav_ic_delete), "删除", Modifier.background(Color(0x33000000), CircleShape).padding(3.dp))
    }
}

/** A page of the document; the corner button drops it, unless enabled is false. */
@Composable
fun PDFTile(clickAction: () -> Unit, enabled: Boolean, callback: ImageViewModel, page: PdfItem, index: Int, modifier: Modifier = Modifier) {
    Box(modifier) {
        PageTile(callback.getItem(page.pageIndex), index)
        RemoveButton(clickAction, Modifier.align(Alignment.TopEnd), enabled)
    }
}

/** Pages and pictures in three columns: long press and drag to move, the corner button drops, "+" adds. */
@Composable
fun PdfProcessorGrid(
    padding: PaddingValues,
    listener: PageMoveState,
    state: State<PDFProcessorUIState>,
    navController: NavController,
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
        itemsIndexed(state.value.pages, key = { _, item -> item }) { index, item ->
            val modifier = Modifier.movablePage(listener, item)
            when (item) {
                is PdfItem -> PDFTile({ viewModel.removeItem(item) }, true, viewModel, item, index, modifier)
                is ImagePageItem -> Box(modifier) {
                    imageTile({}, image = item.file, index = index)
                    RemoveButton({ viewModel.removeItem(item) }, Modifier.align(Alignment.TopEnd))
                }
            }
        }
        item { addTile(PdfTileAction(navController, viewModel)) }
        @Suppress("UNCHECKED_CAST")
        item(span = { GridItemSpan(maxLineSpan) }, content = PdfProcessorItemLambda.INSTANCE as @Composable LazyGridItemScope.() -> Unit)
    }
}

@Composable
fun PDFProcessorScreen(file: File) {
    val context = LocalContext.current
    val navController = LocalNavController.current
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val factory = if (owner is NavBackStackEntry) ImageViewModelFactory(context, owner, Uri.fromFile(file)) else null
    val viewModel: ImageViewModel = viewModel(owner, null, factory)
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    LaunchedEffect(Unit) { PDFSortEffect(viewModel, state) }
    val moveListener = PageMoveListener(viewModel, 1)
    // Only pages and pictures take part in a move, never the "+" tile.
    val listener = rememberPageMoveListener({ from, to -> if (to.item is SerializableBase) moveListener(from, to) }, { _, _ -> })
    val outputFile = rememberSaveable { mutableStateOf(File(File(SharedUtils2.getStorageDirectory(), "docs"), file.name)) }
    val showDialog = rememberSaveable { mutableStateOf(false) }
    Box {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = PdfProcessorContent(showDialog, outputFile, state, navController, viewModel) as @Composable () -> Unit,
        ) { padding ->
            PdfProcessorGrid(padding, listener, state, navController, viewModel)
        }
        if (showDialog.value) {
            SaveFileDialog(outputFile.value, { outputFile.value = it; showDialog.value = false }, { showDialog.value = false })
        }
    }
}
