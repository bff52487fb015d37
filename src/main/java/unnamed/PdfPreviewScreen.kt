package unnamed

import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.os.BundleCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.launch
import java.io.File

/** The size of an image page, which gives the previewed pages their shape. */
class PdfPageSizeProvider(private val layout: PageLayout) {
    fun get() = layout.pageFormat.toPageSize()
}

/**
 * Writes [output]: the pages of [input] and the pictures in the order of [state], pictures laid out
 * as in image to PDF; with a user password the file is AES-128 encrypted under the app's owner
 * password. A failed export leaves no file behind.
 */
class PdfFileExporter(
    private val input: File,
    private val output: File,
    private val file: MutableState<File>,
    private val password: MutableState<CharSequence?>,
    private val state: State<PdfExportUiState>,
) {
    suspend operator fun invoke(): Boolean {
        val done = try {
            pdfExportCoroutine(
                output.path, input.path, ExportOptions(PageLayout()), arrayOf(*state.value.items),
                password.value?.toString(), ExceptionMapper.getInstance().defaultPassword,
            )
        } catch (e: Throwable) {
            output.delete()
            throw e
        }
        file.value = output
        return done
    }
}

/** The new PDF as it will be: [pdfFile] is the file to write, extras hold the source document's "uri". */
@Composable
fun PdfPreviewScreen(pdfFile: File, imagePages: Array<SerializableBase>, buttons: Bundle) {
    val context = LocalContext.current
    val navController = LocalNavController.current
    val uri = BundleCompat.getParcelable(buttons, "uri", Uri::class.java)!!
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val factory = if (owner is NavBackStackEntry) ImageViewModelFactory(context, owner, uri) else null
    val viewModel: ImageViewModel = viewModel(owner, null, factory)
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    LaunchedEffect(Unit) { PDFSortEffect(viewModel, state) }
    val pages = remember { mutableStateOf(PdfExportUiState(LoadStatus.DONE, imagePages)) }
    val fileState = rememberSaveable { mutableStateOf(pdfFile) }
    val password = remember { mutableStateOf<CharSequence?>(null) }
    val loading = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    Box {
        Scaffold(
            topBar = {
                TopBar(
                    title = { Text(pdfFile.nameWithoutExtension, maxLines = 1, overflow = TextOverflow.Ellipsis, softWrap = false) },
                    navigationIcon = { BackIcon() },
                    centerTitle = false,
                    actions = {
                        TextButton({
                            scope.launch {
                                CreatePdfJob(fileState, context, loading, navController, password, File(uri.path!!), pdfFile, pages).run()
                            }
                        }) { Text("生成PDF") }
                    },
                )
            },
        ) { padding ->
            if (state.value.status != LoadStatus.DONE) StatusLoading()
            else PdfPreviewList(listState, imagePages, PdfPreviewPageItem(imagePages, viewModel, PdfPageSizeProvider(PageLayout())))(padding)
        }
        if (loading.value) LoadingDialog("生成中…")
    }
}
