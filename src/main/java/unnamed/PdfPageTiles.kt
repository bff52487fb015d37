package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.util.LruCache
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File

/** What a page tile shows: BlankPage, then RectPage once its size is known, then BitmapPage. */
interface Page

/** A rendered page: its tile file under <cache>/pdf/ and the page size. */
data class BitmapPage(val bitmap: File, val width: Int, val height: Int) : Page

/** Serializes rendering: a PdfRenderer has at most one page open at a time. */
class RenderScope {
    val lock = Mutex()
}

/** The bitmaps of the tiles rendered lately, by tile file name; release() recycles a tile's. */
class TileCache : LruCache<String, Bitmap>(4)

object FileNameUtils {
    /** A file-name-safe form of a path or URI. */
    @JvmStatic
    fun sanitize(text: String): String = text.replace(Regex("[^A-Za-z0-9._-]"), "_")
}

/**
 * One page of an open document. Refresh renders it once into <dir>/<fileName>_<index>.png and
 * publishes the states on content.
 */
class PdfTileViewModel(
    private val renderScope: RenderScope,
    private val tileCache: TileCache,
    private val dir: File,
    private val fileName: String,
    private val renderer: PdfRenderer,
    private val index: Int,
) {
    private val state = MutableStateFlow<Page>(BlankPage.INSTANCE)
    val content: StateFlow<Page> = state
    private val file = File(dir, "${fileName}_$index.png")

    suspend fun Refresh() {
        if (state.value is BitmapPage) return
        withContext(Dispatchers.IO) {
            renderScope.lock.withLock {
                renderer.openPage(index).use { page ->
                    state.value = RectPage(page.width, page.height)
                    if (!file.exists()) {
                        val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        file.parentFile?.mkdirs()
                        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                        tileCache.put(file.name, bitmap)
                    }
                    state.value = BitmapPage(file, page.width, page.height)
                }
            }
        }
    }

    fun release() {
        tileCache.remove(file.name)?.recycle()
    }
}

/** A page image (tile file or bitmap), decoded at size. */
@Composable
fun PageImage(
    model: Any?,
    size: Size = Size.ORIGINAL,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val request = ImageRequest.Builder(LocalContext.current).data(model).size(size).build()
    AsyncImage(request, null, modifier, contentScale = contentScale)
}
