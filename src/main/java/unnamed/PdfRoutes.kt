package unnamed

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.NavNode
import androidx.navigation.navArgument
import java.io.File

/**
 * The arguments of the page-order and extract-pages routes: the PDF's display name and its URI.
 * Nullable, as Navigation 2.8 needs of arguments passed in a bundle.
 */
object PdfNameArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = true
    }
}

object PdfUriArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.ParcelableType(Uri::class.java)
        builder.nullable = true
    }
}

/** Swap page order (PDFSortScreen): arguments "name" and "uri". */
fun NavNode.Companion.imageToPdfSort() = NavNode(
    "/image_to_pdf_sort", "调换页面顺序",
    listOf(navArgument("name", PdfNameArgument), navArgument("uri", PdfUriArgument)),
)

/** Extract pages (PDFExportScreen): arguments "name" and "uri". */
fun NavNode.Companion.pdfPages() = NavNode(
    "/pdf_pages", "提取PDF页面",
    listOf(navArgument("name", PdfNameArgument), navArgument("uri", PdfUriArgument)),
)

@Composable
fun showPdfViewer(file: File) = PdfViewerScreen.showPdfViewer(file, currentComposer, 0)

@Composable
fun PdfExportScreen(pdfFileName: String, pdfUri: Uri) = PDFExportScreen(pdfFileName, pdfUri)
