@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.weltaza.pdfscanner.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/** The viewer's state: progress is the page count once the document is open. */
data class ProgressState(@JvmField val status: LoadStatus, @JvmField val progress: Int)

/**
 * The PDF viewer's model: the renderer over a descriptor of the file and one tile a page, all
 * closed when the model is cleared.
 */
class PdfViewerModel(private val file: File) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(ProgressState(LoadStatus.NONE, 0))

    @JvmField
    val uiState: StateFlow<ProgressState> = state

    val fileDescriptor = lazy { ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY) }
    val renderer = lazy { PdfRenderer(fileDescriptor.value) }
    val pages = LinkedHashMap<Int, PdfTileViewModel>()
    private val renderScope = RenderScope()
    private val tileCache = TileCache()
    private var firstPageSize = Size(595f, 842f)

    /** The size a page takes before its own is known: the first page's. */
    fun pageSize(): Size = firstPageSize

    /** Opens the document and makes its tiles under <cache>/pdf/; a file that cannot open (encrypted) ends in ERROR. */
    suspend fun load() {
        val result = runCatching {
            withContext(Dispatchers.IO) {
                val dir = File(SharedUtils2.externalCacheDirectories.firstOrNull() ?: SharedUtils2.temporaryDirectory, "pdf")
                dir.mkdirs()
                val pdf = renderer.value
                pdf.openPage(0).use { firstPageSize = Size(it.width.toFloat(), it.height.toFloat()) }
                for (index in 0 until pdf.pageCount) {
                    pages[index] = PdfTileViewModel(renderScope, tileCache, dir, FileNameUtils.sanitize(file.absolutePath), pdf, index)
                }
                pdf.pageCount
            }
        }
        state.value = ProgressState(if (result.isSuccess) LoadStatus.DONE else LoadStatus.ERROR, result.getOrDefault(0))
    }

    override fun onCleared() {
        CoroutineScope(Dispatchers.IO).launch(block = closePdfTiles(this))
    }
}

class PdfViewerModelFactory(context: Context, owner: ViewModelStoreOwner, private val file: File) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = PdfViewerModel(file) as T
}

/** The work StateLoader starts: opens the viewer's document. */
class ProgressCoroutine(private val model: PdfViewerModel, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.load()
}

/** The viewer's top bar: back and the file name. */
class PdfViewerTopBar(private val file: File) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        val navController = LocalNavController.current
        TopBar(
            title = { Text(file.name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
            navigationIcon = {
                IconButton({ navController.navigateUp() }) { Image(painterResource(R.drawable.nav_ic_chevron_left), null) }
            },
        )
    }

    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(composer, changed)
    }
}

/** The viewer's body: a spinner while loading, then every page in a list. */
class PdfViewerContent(private val state: State<ProgressState>, private val model: PdfViewerModel) :
    (PaddingValues, Composer, Int) -> Unit {
    private val content: @Composable (PaddingValues) -> Unit = { padding ->
        when (state.value.status) {
            LoadStatus.DONE -> LazyColumn(
                Modifier.padding(adjustContentPadding(padding)),
                contentPadding = PaddingValues(15.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp),
            ) {
                items(state.value.progress) { index ->
                    with(PdfPageItemContent(model, model, state)) { Content(index) }
                }
            }
            LoadStatus.ERROR -> StatusEmpty()
            else -> StatusLoading()
        }
    }

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(padding, composer, changed)
    }
}

/** Recomposes the viewer screen with the file it was first composed with. */
class FileCoverRecomposer(private val changed: Int, private val kind: Int, private val file: File) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        PdfViewerScreen.showPdfViewer(file, composer, updateChangedFlags(changed or 1))
}
